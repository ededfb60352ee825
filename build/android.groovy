// Runs at generate-sources (gmavenplus). Maven puts no AAR on a class path, so each AAR is unpacked
// and its classes.jar takes the artifact's place; then Debian's aapt links the app's resources with
// every AAR's res/ and R classes are written for the app and each library package.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import java.util.zip.ZipEntry

def base = project.basedir
def out = new File(project.build.directory)
def aarsDir = new File(out, 'aars')
def genJava = new File(out, 'generated-sources/r')
def genRes = new File(out, 'generated-res')
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.bytes = z.getInputStream(e).bytes }
        }
    }
}

// Java 7 class files without stack maps (made for Android) fail the JVM's type-checking verifier;
// as version 50 they go through the old verifier, unless they use MethodHandle/MethodType/Indy.
def cpHasIndy = { byte[] b ->
    def u2 = { int i -> ((b[i] & 0xff) << 8) | (b[i + 1] & 0xff) }
    int n = u2(8), p = 10
    for (int i = 1; i < n; i++) {
        int tag = b[p] & 0xff
        switch (tag) {
            case 1: p += 3 + u2(p + 1); break
            case [3, 4, 9, 10, 11, 12, 17, 18]: if (tag == 18) return true; p += 5; break
            case [5, 6]: p += 9; i++; break
            case [7, 8, 16, 19, 20]: if (tag == 16) return true; p += 3; break
            case 15: return true
            default: return true
        }
    }
    false
}
def patchOldClasses = { File jar ->
    def entries = []
    new ZipFile(jar).withCloseable { z -> z.entries().each { e -> entries << [e.name, e.directory ? null : z.getInputStream(e).bytes] } }
    def classes = entries.findAll { it[0].endsWith('.class') }
    if (classes.isEmpty() || classes.any { new String(it[1], 'ISO-8859-1').contains('StackMapTable') }) return jar
    def patched = new File(jar.parentFile, 'classes-v50.jar')
    new ZipOutputStream(patched.newOutputStream()).withCloseable { zo ->
        entries.each { name, bytes ->
            zo.putNextEntry(new ZipEntry(name))
            if (bytes != null) {
                if (name.endsWith('.class') && bytes[7] == 51 && !cpHasIndy(bytes)) { bytes = bytes.clone(); bytes[7] = 50 }
                zo.write(bytes)
            }
            zo.closeEntry()
        }
    }
    patched
}

// aapt v1 can't read two aapt2-era spellings in AAR values; core's android:lStar is API 31.
def fixValues = { File resDir ->
    resDir.eachDir { d ->
        if (!d.name.startsWith('values')) return
        d.eachFile { f ->
            if (!f.name.endsWith('.xml')) return
            def t = f.getText('UTF-8')
            def n = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                     .replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                     .replaceAll(/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/, '$1$2')
                     .replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
                     .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}

def libs = []   // [package, R.txt]
def resDirs = []
project.artifacts.each { a ->
    if (a.type != 'aar' && !a.file.name.endsWith('.aar')) return
    def dir = new File(aarsDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        unzip(a.file, dir)
        def res = new File(dir, 'res')
        if (res.exists()) fixValues(res)
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) { new ZipOutputStream(jar.newOutputStream()).close() }
    a.file = patchOldClasses(jar)
    a.artifactHandler = handler
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && pkg != 'androidx.cardview') libs << [pkg, rtxt]
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res
}

// Every @+id once as a value, so forward @id references resolve in aapt v1.
def appRes = new File(base, 'src/main/res')
def ids = new TreeSet()
([appRes] + resDirs).each { r ->
    r.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] } }
}
def genValues = new File(genRes, 'values')
genValues.mkdirs()
new File(genValues, 'ids.xml').setText('<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

def aapt = { List extra ->
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
               '-M', new File(base, 'src/main/AndroidManifest.xml').path, '-I', frameworkRes,
               '-J', genJava.path, '-F', new File(out, 'resources.ap_').path, '--output-text-symbols', out.path,
               '-S', appRes.path] + extra + resDirs.collectMany { ['-S', it.path] } + ['-S', genRes.path]
    def assets = new File(base, 'src/main/assets')
    if (assets.exists()) cmd += ['-A', assets.path]
    def p = cmd.execute()
    def sout = new StringBuffer(), serr = new StringBuffer()
    p.waitForProcessOutput(sout, serr)
    if (p.exitValue() != 0) throw new RuntimeException("aapt failed:\n$serr")
}

// Pinning attr to 0x03 (public.xml) makes aapt v1 want every type pinned: a first pass without the
// pins lists the types, then each unpinned type gets the next free type id from 0x02.
genJava.mkdirs()
def publicXml = new File(appRes, 'values/public.xml')
def pinned = (publicXml.text =~ /type="(\w+)"[^>]*id="0x7f(\w\w)/).collect { [it[1], Integer.parseInt(it[2], 16)] }.unique()
def noPins = new File(out, 'res-nopublic')
noPins.deleteDir()
appRes.eachFileRecurse { f ->
    def rel = appRes.toPath().relativize(f.toPath()).toString()
    if (f.isFile() && rel != 'values/public.xml') { def t = new File(noPins, rel); t.parentFile.mkdirs(); t.bytes = f.bytes }
}
def appRes0 = appRes
appRes = noPins
aapt([])
appRes = appRes0
def first = [:]
new File(out, 'R.txt').eachLine { l -> def p = l.split(' '); if (p[0] == 'int' && p[1] != 'styleable' && !first.containsKey(p[1])) first[p[1]] = p[2] }
def used = pinned.collect { it[1] } as Set
def next = 2
def pins = first.collect { k, v -> [k, v] }.findAll { t -> !pinned.any { it[0] == t[0] } }.collect { t ->
    while (used.contains(next)) next++
    used << next
    def name = t[0] == 'style' ? t[1].replace('_', '.') : t[1]
    "  <public type=\"${t[0]}\" name=\"$name\" id=\"0x7f${String.format('%02x', next)}0000\"/>"
}
def pinDir = new File(out, 'pins-res/values')
pinDir.mkdirs()
new File(pinDir, 'public-types.xml').setText('<resources>\n' + pins.join('\n') + '\n</resources>\n', 'UTF-8')
aapt(['-S', pinDir.parentFile.path])

// Library R classes: each AAR's names with the app's values.
def values = [:]
new File(out, 'R.txt').eachLine { l ->
    def m = l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m) values["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def byPkg = [:].withDefault { new TreeSet() }
libs.each { pkg, rtxt -> rtxt.eachLine { l -> def p = l.split(' '); if (p.length >= 3) byPkg[pkg] << "${p[1]} ${p[2]}" } }
byPkg.each { pkg, names ->
    if (pkg == 'com.calnobex.document') return
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    names.groupBy { it.split(' ')[0] }.each { type, list ->
        sb << "  public static final class $type {\n"
        list.each { key ->
            def name = key.split(' ')[1]
            def v = values[key]
            if (v == null && name == 'ColorStateListItem_android_lStar') v = values['styleable ColorStateListItem_lStar']
            if (v == null) return
            sb << (v[0] == 'int[]' ? "    public static final int[] $name = ${v[1]};\n" : "    public static final int $name = ${v[1]};\n")
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(genJava, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
