#!/usr/bin/env bash
# Stops the stand-in server that stubs/server/start.sh [RUN_DIR] started, and waits until it is gone.
HERE="$(cd "$(dirname "$0")" && pwd)"
RUN="${1:-$HERE/../../target/stub-run}"
if [ -f "$RUN/server.pid" ]; then
    PID="$(cat "$RUN/server.pid")"
    if kill "$PID" 2>/dev/null; then
        for _ in $(seq 50); do kill -0 "$PID" 2>/dev/null || break; sleep 0.1; done
        echo "stand-in server stopped"
    fi
    rm -f "$RUN/server.pid"
fi
