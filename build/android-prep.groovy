// Android prep for a plain Maven build (runs in-process via gmavenplus:execute at 'initialize').
// 1. every resolved AAR: unzip to target/aars/<g>-<a>; its classes.jar (+ libs/*.jar) replaces the .aar
//    on Maven's resolved artifacts, so kapt, kotlinc, javac and surefire all see it
// 2. copy + sanitise library res (target/aar-res) so Debian's aapt2/aapt (framework-res = API 29) can link them
// 3. aapt2 compile/link (or aapt1 package): R.java for the app + every library package with symbols,
//    target/resources.ap_; R classes compiled once into target/r.jar and put on the class paths
// 4. write target/test-config/com/android/tools/test_config.properties for Robolectric
// Debug standalone: java -cp groovy-4.0.24.jar groovy.ui.GroovyMain build/android-prep.groovy <basedir>
//   (steps 2-4 only, on an already unpacked target/aars)
import java.util.zip.ZipFile
import java.nio.file.*

// ---- inputs (work both under gmavenplus, where `project` is bound, and standalone for debugging)
def standalone = !binding.hasVariable('project')
File base = standalone ? new File(args[0]) : project.basedir
File target = new File(base, 'target')
File aarRoot = new File(target, 'aars')
def prop = { String k -> standalone ? null : (session.userProperties[k] ?: project.properties[k]) }
String aapt = prop('android.aapt') ?: 'aapt2'
String fwRes = prop('android.frameworkRes') ?: '/usr/share/android-framework-res/framework-res.apk'
def log = { String s -> println "[android-prep] " + s }

// ---- 0. the compile set: symlinks in target/compile-set to the files under src/main/java that the pom's
//         compile.includes globs (plus -Dcompile.extra=...) name and its compile.excludes globs don't (same relative paths)
if (!standalone) {
    def globs = { String k -> (prop(k) ?: '').split(/\s+/).findAll { it }.collect { FileSystems.default.getPathMatcher('glob:' + it) } }
    def inc = globs('compile.includes') + globs('compile.extra'), exc = globs('compile.excludes')
    Path srcRoot = new File(base, 'src/main/java').toPath(), setRoot = new File(target, 'compile-set').toPath()
    new File(target, 'compile-set').deleteDir()
    int n = 0
    Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { Path f ->
        Path rel = srcRoot.relativize(f)
        if (!inc.any { it.matches(rel) } || exc.any { it.matches(rel) }) return
        Path l = setRoot.resolve(rel.toString()); Files.createDirectories(l.parent); Files.createSymbolicLink(l, f); n++
    }
    // stand-ins for outside code that can't be had (stubs/src/main/java) are built unless excluded
    Path stubRoot = new File(base, 'stubs/src/main/java').toPath()
    if (Files.isDirectory(stubRoot)) Files.walk(stubRoot).filter { Files.isRegularFile(it) }.each { Path f ->
        if (exc.any { it.matches(stubRoot.relativize(f)) }) return
        Path l = setRoot.resolve(stubRoot.relativize(f).toString()); Files.createDirectories(l.parent); Files.createSymbolicLink(l, f); n++
    }
    if (n == 0) Files.createDirectories(setRoot)
    log "compile set: ${n} files"
}

// ---- 1. AARs -> class path
List<Map> libs = []   // [dir:, pkg:]
if (!standalone) {
    def cl = project.class.classLoader
    def jarHandler = cl.loadClass('org.apache.maven.artifact.handler.DefaultArtifactHandler').newInstance('jar')
    jarHandler.addedToClasspath = true
    jarHandler.language = 'java'
    Set all = new LinkedHashSet(project.artifacts)
    Set extra = new LinkedHashSet()
    all.findAll { it.type == 'aar' }.each { a ->
        File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}")
        File stamp = new File(dir, '.from')
        if (!stamp.file || stamp.text != a.file.path) {
            dir.deleteDir(); dir.mkdirs()
            def zf = new ZipFile(a.file)
            zf.entries().each { e ->
                if (e.directory) return
                File out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zf.getInputStream(e) }
            }
            zf.close()
            stamp.text = a.file.path
        }
        File classes = new File(dir, 'classes.jar')
        if (!classes.file) { // resource-only AAR: give it an empty jar
            new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
        }
        a.file = classes
        a.artifactHandler = jarHandler
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
            def x = cl.loadClass('org.apache.maven.artifact.DefaultArtifact').newInstance(a.groupId, a.artifactId + '-' + j.name.replace('.jar',''),
                    a.version, a.scope, 'jar', null, jarHandler)
            x.file = j
            extra << x
        }
    }
    all.addAll(extra)
    project.resolvedArtifacts = all
    // resource priority: Maven resolution order (dependents before their dependencies, roughly)
    new File(aarRoot, 'order.txt').text = all.findAll { it.file?.name == 'classes.jar' }.collect { "${it.groupId}-${it.artifactId}" }.join('\n')
    log "AARs on class path: ${all.count { it.file?.name == 'classes.jar' }} (+${extra.size()} libs/*.jar)"
}
new File(aarRoot, 'order.txt').readLines().findAll { it }.each { n ->
    File d = new File(aarRoot, n)
    def m = new File(d, 'AndroidManifest.xml')
    if (m.file) libs << [dir: d, pkg: (m.text =~ /package="([^"]+)"/)[0][1]]
}

// ---- 2. sanitise library resources for aapt2/aapt1 of Android 10 + the API 29 framework
// names of android:attr known to the framework-res we link against
File fwAttrsFile = new File(aarRoot, 'framework-attrs.txt')
if (!fwAttrsFile.file) {
    def pr = [aapt, 'dump', 'resources', fwRes].execute()
    def names = new TreeSet()
    // aapt1 prints "spec resource 0x0101nnnn android:attr/x", aapt2 "resource 0x0101nnnn attr/x"
    pr.inputStream.eachLine { l -> def m = (l =~ /resource 0x0101[0-9a-f]{4} (?:android:)?attr\/(\w+)/); if (m.find()) names << m.group(1) }
    pr.waitFor()
    if (names.size() < 1000) throw new RuntimeException("could not list framework attrs with '${aapt} dump resources ${fwRes}'")
    fwAttrsFile.text = names.join('\n')
}
Set fwAttrs = fwAttrsFile.readLines() as Set
File sanRoot = new File(target, 'aar-res')
List<File> resDirs = []
Map macros = [:]
libs.each { l ->
    File src = new File(l.dir, 'res')
    if (!src.directory || !src.list()) return
    File dst = new File(sanRoot, l.dir.name)
    dst.deleteDir()
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        // qualifiers -v30 and up need a newer framework than the API 29 framework-res: leave them out
        def v = (f.parentFile.name =~ /-v(\d+)\b/)
        if (v.find() && (v.group(1) as int) > 29) return
        File o = new File(dst, src.toPath().relativize(f.toPath()).toString())
        o.parentFile.mkdirs()
        Files.copy(f.toPath(), o.toPath())
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
    resDirs << dst
}
int fixes = 0
Set fakeAttrs = new TreeSet()
resDirs.each { d ->
    d.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.text, o = t
        boolean values = f.parentFile.name.startsWith('values')
        // @macro/x -> its body (<macro> is newer than Debian's aapt2 2.19 and unknown to aapt1)
        for (int i = 0; i < 5 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
        if (values) {
            t = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
            // <id name="x"/> (aapt1 can't read it) -> <item type="id" name="x"/>
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            // <dimen>30%</dimen> (aapt1 can't read it) -> explicit fraction item
            t = t.replaceAll(/<dimen name="([^"]+)">\s*([-\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            // declare-styleable: drop duplicate attrs (aapt1), rename android: attrs newer than API 29 (lStar)
            // to a local attr android_X, so R.styleable.<S>_android_X, which library code reads, still exists
            t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String ds ->
                Set seen = new HashSet()
                ds.replaceAll(/(?s)\s*<attr\b[^>]*?name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>)/) { String[] m ->
                    String n = m[1]
                    if (!seen.add(n)) return ''
                    if (!n.startsWith('android:')) return m[0]
                    if (!fwAttrs.contains(n.substring(8))) { fakeAttrs << n.substring(8); return m[0].replace('"' + n + '"', '"android_' + n.substring(8) + '"') }
                    m[0].replaceAll(/\s+format="[^"]*"/, '')   // framework attr: no re-definition
                }
            }
            // style items for unknown android: attrs -> drop
            t = t.replaceAll(/(?s)\s*<item name="android:(\w+)"[^>]*>.*?<\/item>/) { String[] m -> fwAttrs.contains(m[1]) ? m[0] : '' }
        } else {
            // aapt1 wants an id to exist before "@id/x" is used; "@+id/x" creates it
            t = t.replace('"@id/', '"@+id/')
            // unknown android:xyz="..." attributes in layouts/drawables/colors -> drop
            t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { String[] m -> fwAttrs.contains(m[1]) || m[1] in ['layout_width','layout_height'] ? m[0] : '' }
        }
        if (t != o) { f.text = t; fixes++ }
    }
}
if (fakeAttrs && resDirs) {
    // local stand-ins keep R.styleable.<X>_android_<attr> fields the library code reads
    new File(resDirs[-1], 'values/zz_spike_fake_attrs.xml').with { parentFile.mkdirs(); text = '<resources>\n' +
        fakeAttrs.collect { "  <attr name=\"android_${it}\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>" }.join('\n') + '\n</resources>\n' }
}
log "sanitised ${fixes} library xml files; ${macros.size()} macros inlined; stand-in attrs: ${fakeAttrs}"

// ---- 3. aapt2 (default) or aapt1: R.java for the app + every library package, and target/resources.ap_
File gen = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
boolean v2 = new File(aapt).name.startsWith('aapt2')
File flat = new File(target, 'aapt2-flat')
// R classes only for libraries that have symbols (R.txt not empty); each one holds every id
List pkgs = libs.findAll { def r = new File(it.dir, 'R.txt'); r.file && r.length() > 0 }.collect { it.pkg }.unique()
List cmd
List<List> compiles = []
if (v2) {
    // aapt2: compile each res dir, then link. -R overlays: the LAST one wins, so lowest priority first, app last
    cmd = [aapt, 'link', '-o', apk.path, '-I', fwRes, '--manifest', manifest.path, '--java', gen.path,
           '--auto-add-overlay', '--no-version-vectors']
    resDirs.eachWithIndex { d, i -> compiles << [aapt, 'compile', '--dir', d.path, '-o', new File(flat, String.format('lib%03d.zip', i)).path] }
    (resDirs.size() - 1..0).each { i -> if (i >= 0 && resDirs) cmd += ['-R', new File(flat, String.format('lib%03d.zip', i)).path] }
    if (appRes.directory) { compiles << [aapt, 'compile', '--dir', appRes.path, '-o', new File(flat, 'app.zip').path]; cmd += ['-R', new File(flat, 'app.zip').path] }
} else {
    // aapt1: -S dirs, the FIRST one wins: app first, then libraries (dependents before dependencies)
    cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', fwRes, '-J', gen.path, '-F', apk.path]
    if (appRes.directory) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
}
if (assets.directory) cmd += ['-A', assets.path]
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
// skip when nothing read changed since the last run (same command and AAR files, older app inputs)
File cmdFile = new File(target, 'aapt-command.txt')
File rJar = new File(target, 'r.jar')
long newest = [manifest, appRes, assets].findAll { it.exists() }.collect { f ->
    f.file ? f.lastModified() : (f.listFiles() ? Files.walk(f.toPath()).mapToLong { it.toFile().lastModified() }.max().orElse(0L) : f.lastModified())
}.max() ?: 0L
String fingerprint = cmd.join(' ') + '\n' + libs.collect { def s = new File(it.dir, '.from'); s.file ? s.text : it.dir.name }.join('\n')
def run = { List c ->
    def pr = c.execute()
    def out = new StringBuilder(); pr.consumeProcessOutput(out, out)
    int rc = pr.waitFor()
    if (rc != 0) { System.err.println(out); throw new RuntimeException("${c[0]} failed (rc=${rc}): ${c.join(' ')}") }
}
if (apk.file && cmdFile.file && cmdFile.text == fingerprint && apk.lastModified() > newest && rJar.file) {
    log "${aapt} up to date"
} else {
cmdFile.text = fingerprint
gen.deleteDir(); gen.mkdirs(); flat.deleteDir(); flat.mkdirs()
compiles.each { run(it) }
run(cmd)
log "${aapt} ok: ${apk} + R.java for ${pkgs.size() + 1} packages"
// compile the R classes once, into target/r.jar (as AGP's R.jar): kapt, kotlinc and javac then read
// them from the class path instead of re-parsing ~30 R.java files of every resource id each build
File rClasses = new File(target, 'r-classes'); rClasses.deleteDir(); rClasses.mkdirs()
def javac = javax.tools.ToolProvider.systemJavaCompiler
List rSources = []; gen.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java')) rSources << it.path }
int jrc = javac.run(null, null, null, *(['-nowarn', '--release', '8', '-d', rClasses.path] + rSources))
if (jrc != 0) throw new RuntimeException("javac of R classes failed")
rJar.delete()
new java.util.jar.JarOutputStream(new FileOutputStream(rJar)).withCloseable { jos ->
    rClasses.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        jos.putNextEntry(new java.util.jar.JarEntry(rClasses.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')))
        jos << f.bytes; jos.closeEntry()
    }
}
log "R classes -> ${rJar}"
}

// ---- 4. Robolectric test config (what AGP writes for includeAndroidResources=true)
File tc = new File(target, 'test-config/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
String appPkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
Properties props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_merged_resources'] = appRes.absolutePath
props['android_merged_assets'] = assets.absolutePath
props['android_custom_package'] = appPkg
tc.withWriter { props.store(it, 'written by build/android-prep.groovy') }
if (!standalone) {
    // put target/r.jar on the compile and test class paths (an extra resolved artifact)
    def cl = project.class.classLoader
    def h = cl.loadClass('org.apache.maven.artifact.handler.DefaultArtifactHandler').newInstance('jar')
    h.addedToClasspath = true
    def r = cl.loadClass('org.apache.maven.artifact.DefaultArtifact').newInstance(project.groupId, project.artifactId + '-R',
            project.version, 'compile', 'jar', null, h)
    r.file = rJar
    Set all = new LinkedHashSet(project.artifacts); all << r
    project.resolvedArtifacts = all
}
