#!/usr/bin/env bash
# Starts the stand-in server (StubServer.java) in the background for a run of the app or of its tests.
# Makes once, under RUN_DIR (default target/stub-run): a key pair for the statistics host names (server.p12)
# and a trust store holding its certificate (trust.p12). Then starts the server (HTTP 127.0.0.1:18080,
# HTTPS 127.0.0.1:443, which needs root), console to RUN_DIR/server.log, waits until it answers, and writes
# the JVM options a client run needs to RUN_DIR/jvm.opts (also printed).
# Usage: stubs/server/start.sh [RUN_DIR]        stop it with stubs/server/stop.sh [RUN_DIR]
set -euo pipefail
HERE="$(cd "$(dirname "$0")" && pwd)"
RUN="${1:-$HERE/../../target/stub-run}"
mkdir -p "$RUN"
RUN="$(cd "$RUN" && pwd)"
PASS=stubpass

if [ ! -f "$RUN/server.p12" ] || [ ! -f "$RUN/trust.p12" ]; then
    rm -f "$RUN/server.p12" "$RUN/trust.p12"
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=android-app-statistics.stats.example" \
        -ext SAN=dns:android-app-statistics.stats.example,dns:test-app-statistics.stats.example \
        -storetype PKCS12 -keystore "$RUN/server.p12" -storepass "$PASS" -keypass "$PASS"
    keytool -exportcert -rfc -alias stub -keystore "$RUN/server.p12" -storepass "$PASS" -file "$RUN/server.crt"
    keytool -importcert -noprompt -alias stub -file "$RUN/server.crt" \
        -storetype PKCS12 -keystore "$RUN/trust.p12" -storepass "$PASS"
fi

answers() { (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; }

if [ -f "$RUN/server.pid" ] && kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; then
    echo "stand-in server already running (pid $(cat "$RUN/server.pid"))"
elif answers; then
    echo "port 18080 is taken by another program" >&2
    exit 1
else
    java -Dstub.dir="$HERE" "$HERE/StubServer.java" "$RUN/server.p12" "$PASS" >"$RUN/server.log" 2>&1 &
    echo $! >"$RUN/server.pid"
    for _ in $(seq 100); do
        answers && break
        kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null || { cat "$RUN/server.log" >&2; exit 1; }
        sleep 0.2
    done
    answers || { echo "stand-in server did not answer on 18080" >&2; exit 1; }
    echo "stand-in server started (pid $(cat "$RUN/server.pid")), console: $RUN/server.log"
fi

echo "-Djdk.net.hosts.file=$HERE/hosts -Djavax.net.ssl.trustStore=$RUN/trust.p12 -Djavax.net.ssl.trustStorePassword=$PASS" >"$RUN/jvm.opts"
cat "$RUN/jvm.opts"
