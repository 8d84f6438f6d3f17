// Android prep, run by gmavenplus in the root pom's validate phase, before any module is resolved.
// For every reactor module that sets <android.manifest>:
//  1. AARs -> jar dependencies: collect the graph (poms only), pick versions (highest wins, group alignment,
//     dependencyManagement wins), unzip each AAR, install its classes.jar as g:a:jar:v, add it as a jar dependency.
//  2. sources: src/main/java plus android.extraSourceDirs (stubs/).
//  3. resources: copy of the app res + pinned ids (public.xml from the hand-written R files) + ids.xml,
//     aapt1 with AAR res (fixed for aapt1), library R into gen/, check of the pinned ids.
//  4. Robolectric's com/android/tools/test_config.properties.
// Everything is written under the ROOT target/android/ (an app-module `clean` runs after this script).
import groovy.io.FileType
import groovy.xml.XmlSlurper
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.model.Dependency as MDep
import org.apache.maven.model.DependencyManagement
import org.apache.maven.model.Resource
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as ADep
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.installation.InstallRequest
import org.eclipse.aether.resolution.ArtifactRequest

repoSys = session.container.lookup(RepositorySystem)
rsess = new DefaultRepositorySystemSession(session.repositorySession)
rsess.dependencyGraphTransformer = null          // keep every requested version visible
rsess.setConfigProperty('aether.dependencyManager.verbose', true)   // and record versions before management
outRoot = new File(project.basedir, 'target/android')
api = (project.properties['android.framework.api'] ?: '29') as int
alignGroups = (project.properties['android.align.groups'] ?: '').split(',')*.trim().findAll() as Set
poms = [:]

def fail(String msg) { throw new IllegalStateException('android-prep: ' + msg) }
def vmax(Collection vs) { vs.max { new ComparableVersion(it as String) } }
def art(String coords) { new DefaultArtifact(coords) }
def resolve(p, String coords) {
  repoSys.resolveArtifact(rsess, new ArtifactRequest(art(coords), p.remoteProjectRepositories, null)).artifact.file
}
def isAarPom(p, a) {       // packaging from the pom: many poms reference AARs without <type>aar</type>
  poms.computeIfAbsent("$a.groupId:$a.artifactId:$a.version" as String) { k ->
    try { new XmlSlurper(false, false).parse(resolve(p, "$k".replaceFirst(/:([^:]+)$/, ':pom:$1'))).packaging.text() == 'aar' }
    catch (Exception e) { false }
  }
}
def toAether(MDep d) {
  def st = rsess.artifactTypeRegistry.get(d.type)
  def a = new DefaultArtifact(d.groupId, d.artifactId, d.classifier ?: (st?.classifier ?: ''), st ? st.extension : d.type, d.version)
  new ADep(a, d.scope ?: 'compile', d.optional as boolean, d.exclusions.collect { new Exclusion(it.groupId, it.artifactId, '*', '*') })
}

// ---- 1. AARs -> jars --------------------------------------------------------------------------------
def jarifyAars(p) {
  def model = p.model
  if (!model.dependencyManagement) model.dependencyManagement = new DependencyManagement()
  def mgmt = model.dependencyManagement.dependencies
  def userManaged = mgmt.collect { "$it.groupId:$it.artifactId" as String } as Set
  def roots = model.dependencies.collect { it.clone() }
  def typedAar = roots.findAll { it.type == 'aar' }.collect { "$it.groupId:$it.artifactId" as String } as Set
  roots.each { if (it.type == 'aar') it.type = 'jar' }
  roots.findAll { it.scope != 'system' }.each { d ->     // fail early and clearly on a version that is not served
    try { resolve(p, "$d.groupId:$d.artifactId:pom:$d.version") } catch (Exception e) { fail("$d.groupId:$d.artifactId:$d.version has no pom in the repositories: $e.message") } }
  Map chosen = [:], last = null
  def walk
  int round = 0
  while (true) {
    if (++round > 8) fail("AAR versions did not settle: $chosen")
    def managed = mgmt + chosen.findAll { ga, v -> !walk?.jars?.contains(ga) }.collectMany { ga, v ->   // chosen AAR versions
      ['jar', 'aar'].collect { t -> ga.split(':').with { new MDep(groupId: it[0], artifactId: it[1], version: v, type: t) } } }
    def req = new CollectRequest(roots.collect { toAether(it) }, managed.collect { toAether(it) }, p.remoteProjectRepositories)
    def graph = repoSys.collectDependencies(rsess, req).root
    walk = [requested: [:].withDefault { [] as Set }, aars: [] as Set, compile: [] as Set, order: [], jars: [] as Set]
    def seen = [:].withDefault { Collections.newSetFromMap(new IdentityHashMap()) }
    def visit
    visit = { node, boolean compile ->
      def a = node.artifact, ga = "$a.groupId:$a.artifactId" as String
      walk.requested[ga] << (node.data['premanaged.version'] ?: a.version)
      boolean aar = a.extension == 'aar' || typedAar.contains(ga) || (a.extension == 'jar' && !a.classifier && isAarPom(p, a))
      if (aar) walk.aars << ga else if (a.extension == 'jar' && a.groupId.startsWith('androidx.')) walk.jars << ga
      if (compile) walk.compile << ga
      if (!seen[compile].add(node)) return
      node.children.each { visit(it, compile) }
      if (!walk.order.contains(ga)) walk.order << ga     // post-order: dependencies first
    }
    graph.children.each { visit(it, it.dependency.scope != 'test') }
    def next = [:]
    (walk.aars + walk.jars).findAll { !userManaged.contains(it) }.each { next[it] = vmax(walk.requested[it]) }
    next.keySet().groupBy { it.split(':')[0] }.findAll { alignGroups.contains(it.key) }.each { grp, gas ->
      def top = vmax(gas.collect { next[it] })
      gas.each { ga -> try { resolve(p, "$ga:pom:$top"); next[ga] = top } catch (Exception e) { /* not published at top */ } }
    }
    walk.jars.each { ga -> if (next[ga]) {           // androidx jars: the chosen version through dependencyManagement
      def (g, a) = ga.split(':')
      def m = mgmt.find { it.groupId == g && it.artifactId == a && it.type == 'jar' }
      if (!m) { m = new MDep(groupId: g, artifactId: a, type: 'jar'); mgmt << m }
      m.version = next[ga]
    } }
    if (next == last) break
    last = next; chosen = next
  }
  def aarList = walk.order.reverse().findAll { walk.aars.contains(it) }   // topological: users before their libraries
  def result = []
  aarList.each { ga ->
    def (g, a) = ga.split(':')
    def v = chosen[ga] ?: vmax(walk.requested[ga])
    def scope = walk.compile.contains(ga) ? 'compile' : 'test'
    def dir = new File(outRoot, "aars/$g/$a-$v")
    if (!new File(dir, '.done').exists()) {
      dir.deleteDir(); dir.mkdirs()
      new java.util.zip.ZipFile(resolve(p, "$g:$a:aar:$v")).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
          def f = new File(dir, e.name); f.parentFile.mkdirs(); f.bytes = z.getInputStream(e).bytes } }
      if (new File(dir, 'res').isDirectory()) fixRes(new File(dir, 'res'), 'aapt1-ids.xml')
      new File(dir, '.done').text = ''
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {   // e.g. a KMP root artifact: Central has a (metadata) jar; else install an empty one
      try { resolve(p, "$g:$a:jar:$v") } catch (Exception e) {
        jar = new File(dir, 'empty.jar'); new java.util.jar.JarOutputStream(new FileOutputStream(jar), new java.util.jar.Manifest()).close() }
    }
    if (jar.exists()) {
      def ja = art("$g:$a:jar:$v").setFile(jar)
      def local = new File(rsess.localRepository.basedir, rsess.localRepositoryManager.getPathForLocalArtifact(ja))
      if (!local.exists() || local.length() != jar.length()) repoSys.install(rsess, new InstallRequest().addArtifact(ja))
    }
    def d = model.dependencies.find { it.groupId == g && it.artifactId == a && (it.type in ['jar', 'aar']) && !it.classifier }
    if (d) { d.type = 'jar'; d.version = v } else model.addDependency(new MDep(groupId: g, artifactId: a, version: v, scope: scope))
    if (new File(dir, 'libs').isDirectory()) new File(dir, 'libs').eachFileMatch(FileType.FILES, ~/.*\.jar/) { lj ->
      model.addDependency(new MDep(groupId: g, artifactId: "$a-libs-${lj.name - '.jar'}", version: v, scope: 'system', systemPath: lj.path)) }
    def pkg = new File(dir, 'AndroidManifest.xml').with { it.exists() ? new XmlSlurper(false, false).parse(it).@package.text() : '' }
    result << [ga: ga, version: v, scope: scope, dir: dir, pkg: pkg]
  }
  // every AAR is now a direct jar dependency: exclude its transitive references (typed aar ones would put .aar files
  // on the class path, some with exact ranges like [1.2.2,1.2.2] that fail Maven's conflict resolution)
  def excl = result.collect { r -> r.ga.split(':').with { new org.apache.maven.model.Exclusion(groupId: it[0], artifactId: it[1]) } }
  model.dependencies.each { it.exclusions.addAll(excl) }
  new File(outRoot, "$p.artifactId/aars.txt").with { parentFile.mkdirs(); text = result.collect { "$it.ga:$it.version ($it.scope)" }.join('\n') + '\n' }
  log.info("android-prep: ${result.size()} AARs (${result.count { it.scope == 'compile' }} compile), see target/android/$p.artifactId/aars.txt")
  result
}

// ---- res fixes for aapt1 (AAR res is written for aapt2); also applied to the copy of the app res ----------
def fixStyleables(String t) {
  t.replaceAll(/(?s)<declare-styleable\b[^>]*(?<!\/)>.*?<\/declare-styleable>/) { String blk ->
    def names = [] as Set
    blk.replaceAll(/(?s)<attr\b[^>]*?\/>|<attr\b[^>]*[^\/]>.*?<\/attr>/) { String a ->
      def n = (a =~ /name="([^"]+)"/).with { it.find() ? it.group(1) : '' }
      !names.add(n) ? '' : n.startsWith('android:') ? a.replaceAll(/\s+format="[^"]*"/, '') : a
    }
  }
}
def fixRes(File res, String idsFile) {
  res.eachDir { d -> def m = d.name =~ /-v(\d+)(?=-|$)/; if (m.find() && (m.group(1) as int) > api) d.deleteDir() }
  def declared = [] as Set, used = new TreeSet()
  res.eachFileRecurse(FileType.FILES) { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8'), o = t
    if (f.parentFile.name.startsWith('values')) {
      t = t.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
      t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
      if (t.contains('<declare-styleable')) t = fixStyleables(t)
      (t =~ /<item\b[^>]*>/).each { String tag -> if (tag =~ /type="id"/) (tag =~ /name="([^"]+)"/).each { declared << it[1] } }
    } else (t =~ /@\+id\/([\w.]+)/).each { used << it[1] }
    if (t != o) f.write(t, 'UTF-8')
  }
  used.removeAll(declared)
  new File(res, "values/$idsFile").with { parentFile.mkdirs()
    text = "<resources>\n${used.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n')}\n</resources>\n" }
  used
}

def fixImplicitParents(File appRes, List resDirs) {  // <style name="A.B"> with no A anywhere: aapt2 accepts, aapt1 not
  def valuesXml = { File r, Closure c -> r.eachFileRecurse(FileType.FILES) { f -> if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) c(f) } }
  def styles = [] as Set
  resDirs.each { r -> valuesXml(r) { f -> (f.getText('UTF-8') =~ /<style\s[^>]*name="([^"]+)"/).each { styles << it[1] } } }
  valuesXml(appRes) { f ->
    def t = f.getText('UTF-8'), o = t.replaceAll(/<style\s+name="([^"]+)"\s*>/) { all, n ->
      n.contains('.') && !styles.contains(n.substring(0, n.lastIndexOf('.'))) ? "<style name=\"$n\" parent=\"\">" : all }
    if (t != o) f.write(o, 'UTF-8')
  }
}

// ---- pinned ids --------------------------------------------------------------------------------------
def definedRes(File res) {    // "type/name_with_underscores" -> resource name as written in res
  def out = [:]
  def add = { String t, String n -> if (t && n && !n.contains(':')) out["$t/${n.replace('.', '_')}" as String] = n }
  res.eachDir { d ->
    def type = d.name.split('-')[0]
    if (type == 'values') d.eachFileMatch(FileType.FILES, ~/.*\.xml/) { f ->
      new XmlSlurper(false, false).parse(f).children().each { e ->
        def tag = e.name()
        if (tag == 'declare-styleable') e.attr.each { add('attr', it.@name.text()) }
        else add(tag == 'item' ? e.@type.text() : tag in ['string-array', 'integer-array'] ? 'array' : tag, e.@name.text())
      }
    } else d.eachFile(FileType.FILES) { f ->
      add(type, f.name.replaceFirst(/(\.9)?\.[^.]+$/, ''))
      if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([\w.]+)/).each { add('id', it[1]) }
    }
  }
  out
}
def pinnedIds(p, File srcRoot, Map defined) {
  def pins = [:], from = [:], typeByte = [:]
  (p.properties['android.pinnedR'] ?: '').split(',')*.trim().findAll().collect { new File(srcRoot, it) }.findAll { it.exists() }.each { f ->
    String type = null
    f.eachLine { line ->
      def c = line =~ /static\s+final\s+class\s+(\w+)/
      if (c.find()) { type = c.group(1); return }
      def m = line =~ /public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;/
      if (!type || type == 'styleable' || !m.find()) return
      def key = "$type/${m.group(1)}" as String
      int id = m.group(2).startsWith('0x') ? Long.decode(m.group(2)) as int : m.group(2) as int
      if (pins.containsKey(key) && pins[key] != id) fail("$key is pinned to ${String.format('0x%08x', pins[key])} in ${from[key]} but to ${String.format('0x%08x', id)} in $f")
      if (!defined.containsKey(key)) return
      def tb = (id >> 16) & 0xff
      if (typeByte.containsKey(type) && typeByte[type] != tb) fail("type $type has ids with type bytes 0x${Integer.toHexString(typeByte[type])} and 0x${Integer.toHexString(tb)} ($key in $f)")
      typeByte[type] = tb; pins[key] = id; from[key] = f
    }
  }
  // aapt1 aborts ("First type is not attr!") unless attr is type 0x01, so attr pinned elsewhere and any other
  // type pinned at 0x01 cannot be kept: those are left to aapt, listed in unpinnable.txt and reported here.
  def bad = pins.findAll { k, id -> (((id >> 16) & 0xff) == 1) != k.startsWith('attr/') }
  if (bad) {
    bad.keySet().each { pins.remove(it) }
    def byType = bad.keySet().groupBy { it.split('/')[0] }.collect { t, ks -> "${ks.size()} $t (0x${Integer.toHexString(typeByte[t])})" }
    new File(outRoot, "$p.artifactId/unpinnable.txt").text = bad.collect { k, id -> "$k ${String.format('0x%08x', id)}" }.join('\n') + '\n'
    log.warn("android-prep: NOT pinned (aapt1 needs attr at type 0x01): ${byType.join(', ')}; see target/android/$p.artifactId/unpinnable.txt")
  }
  pins
}

// ---- 2. sources --------------------------------------------------------------------------------------
def sources(p) {
  (p.properties['android.extraSourceDirs'] ?: '').split(',')*.trim().findAll().each {
    def d = new File(p.basedir, it).canonicalFile
    if (d.isDirectory()) { p.addCompileSourceRoot(d.path); log.info("android-prep: extra source folder $d") }
  }
}

// ---- 3./4. aapt and Robolectric ----------------------------------------------------------------------
def run(List cmd, File logFile) {
  logFile.text = cmd.join(' ').replace(' -', ' \\\n  -') + '\n'
  def pr = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
  def out = pr.inputStream.getText('UTF-8'); int rc = pr.waitFor()
  if (rc != 0) fail("${cmd[0..1].join(' ')} failed (exit $rc), command in $logFile:\n$out")
  out
}
def prepare(p) {
  def prop = { String k, String dflt -> def f = new File(p.properties[k] ?: dflt); (f.absolute ? f : new File(p.basedir, f.path)).canonicalFile }
  File manifest = prop('android.manifest', 'src/main/AndroidManifest.xml'), res = prop('android.res', 'src/main/res')
  File assets = prop('android.assets', 'src/main/assets'), srcRoot = new File(p.build.sourceDirectory).canonicalFile
  def framework = p.properties['android.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
  if (!manifest.exists()) fail("no manifest at $manifest")
  if (!new File(framework).exists()) fail("$framework is missing: apt-get install aapt android-framework-res")
  def pkg = p.properties['android.package'] ?: new XmlSlurper(false, false).parse(manifest).@package.text()
  def out = new File(outRoot, p.artifactId); out.mkdirs()

  def aars = jarifyAars(p)
  sources(p)

  def appRes = new File(out, 'app-res'); appRes.deleteDir(); appRes.mkdirs()
  if (res.isDirectory()) res.eachFileRecurse(FileType.FILES) { f ->
    def t = new File(appRes, res.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs()
    Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING) }
  def ids = fixRes(appRes, 'zz-generated-ids.xml')
  def defined = definedRes(appRes)
  def pins = pinnedIds(p, srcRoot, defined)
  new File(appRes, 'values/zz-generated-public.xml').text = "<resources>\n" + pins.collect { k, id ->
    "  <public type=\"${k.split('/')[0]}\" name=\"${defined[k]}\" id=\"${String.format('0x%08x', id)}\"/>" }.join('\n') + "\n</resources>\n"
  log.info("android-prep: ${pins.size()} ids pinned, ${ids.size()} @+id declared in $appRes/values/zz-generated-*.xml")

  def libs = aars.findAll { it.scope == 'compile' }
  def pinnedPkgs = (p.properties['android.pinnedR'] ?: '').split(',')*.trim().findAll()*.replaceFirst(/\/[^\/]*$/, '')*.replace('/', '.') as Set
  def pkgs = (libs*.pkg + (p.properties['android.extraPackages'] ?: '').split(',')*.trim()).findAll { it && !pinnedPkgs.contains(it) }.unique()
  if (!pkgs) fail('no library package to give aapt as --custom-package')
  fixImplicitParents(appRes, [appRes] + libs.collect { new File(it.dir, 'res') }.findAll { it.isDirectory() })
  def gen = new File(out, 'gen'); gen.deleteDir(); gen.mkdirs()
  def ap = new File(out, 'resources.ap_')
  def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework, '-S', appRes]
  libs.each { if (new File(it.dir, 'res').isDirectory()) cmd += ['-S', new File(it.dir, 'res')] }
  if (assets.isDirectory()) cmd += ['-A', assets]
  cmd += ['-F', ap, '-J', gen, '--custom-package', pkgs[0]]
  if (pkgs.size() > 1) cmd += ['--extra-packages', pkgs.drop(1).join(':')]
  run(cmd, new File(out, 'aapt-command.txt'))
  pinnedPkgs.each { if (new File(gen, it.replace('.', '/') + '/R.java').exists()) fail("aapt wrote an R for the hand-written package $it") }

  def table = [:]   // verify the pinned ids
  (run(['aapt', 'dump', 'resources', ap], new File(out, 'aapt-dump-command.txt')) =~ /spec resource 0x([0-9a-f]{8}) [^:\s]+:(\w+)\/([^:\s]+):/).each {
    table["${it[2]}/${it[3].replace('.', '_')}" as String] = Long.parseLong(it[1], 16) as int }
  def bad = pins.findAll { k, id -> table[k] != id }
  if (bad) fail("${bad.size()} pinned ids came out differently, e.g. " + bad.take(10).collect { k, id ->
    "$k pinned ${String.format('0x%08x', id)} got ${table[k] == null ? 'none' : String.format('0x%08x', table[k])}" }.join(', '))
  p.addCompileSourceRoot(gen.path)
  log.info("android-prep: aapt: ${ap.length()} bytes, ${table.size()} resources; R for ${pkgs.size()} packages in $gen")

  def tc = new File(out, 'test-config/com/android/tools/test_config.properties'); tc.parentFile.mkdirs()
  tc.text = "android_merged_manifest=$manifest\nandroid_resource_apk=$ap\n" +
    (assets.isDirectory() ? "android_merged_assets=$assets\n" : '') + "android_custom_package=$pkg\n"
  p.addTestResource(new Resource(directory: new File(out, 'test-config').path))
}

session.projects.findAll { it.properties['android.manifest'] }.each { prepare(it) }
