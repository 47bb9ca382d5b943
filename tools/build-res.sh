#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin copied every AAR into target/aar-files/{main,test}/.
#  1. unzip AARs to target/aar/{main,test}/<artifact>/; classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test)
#  2. aapt v1: app res + every AAR res -> resources.ap_, R.java (app package + library
#     packages that have resources and no committed R.java), R.txt
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
#  (and first: jetify the pre-AndroidX AARs and arouter-compiler, so its RouteProcessor knows
#  androidx Fragments; res/values/public.xml pins the committed R ids, tools/gen_public.py)
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
SRC=$BASEDIR/src/main/java
GEN=$TARGET/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# --- 0. jetify pre-AndroidX AARs (the classpath of jetifier-processor is $1) ----
JETIFIER_CP=${1:-}
jin=(); jdir=$TARGET/jetified
mkdir -p "$jdir"
for a in "$TARGET"/aar-files/main/*.aar; do
  n=$(basename "$a")
  case "$n" in appcompat-*|core-1*|material-*|fragment-*|legacy-*) continue;; esac
  [ -f "$jdir/$n" ] && continue          # already jetified (file names carry the version)
  [ -f "$jdir/$n.none" ] && continue     # known to need no jetifying
  unzip -p "$a" classes.jar > "$jdir/classes.tmp" 2>/dev/null || true
  if unzip -p "$jdir/classes.tmp" '*.class' 2>/dev/null | grep -a 'android/support/' >/dev/null; then
    jin+=("$a" "$jdir/$n")
  else
    touch "$jdir/$n.none"
  fi
  rm -f "$jdir/classes.tmp"
done
if [ ${#jin[@]} -gt 0 ]; then
  [ -n "$JETIFIER_CP" ] || { echo "need jetifier-processor's class path as \$1" >&2; exit 1; }
  echo "jetifying: $(for ((i=0;i<${#jin[@]};i+=2)); do basename "${jin[i]}"; done | tr '\n' ' ')"
  java -cp "$JETIFIER_CP" "$BASEDIR/tools/Jetify.java" "${jin[@]}"
fi

proc=$TARGET/processor
if [ ! -f "$proc/arouter-compiler-jetified.jar" ] || [ "$proc/arouter-compiler.jar" -nt "$proc/arouter-compiler-jetified.jar" ]; then
  java -cp "$JETIFIER_CP" "$BASEDIR/tools/Jetify.java" "$proc/arouter-compiler.jar" "$proc/arouter-compiler-jetified.jar"
fi

# --- 1. unpack AARs, classes ---------------------------------------------------
rm -rf "$TARGET/aar"
for scope in main test; do
  for a in "$TARGET/aar-files/$scope"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    [ -f "$jdir/$n.aar" ] && [ "$scope" = main ] && a=$jdir/$n.aar
    mkdir -p "$TARGET/aar/$scope/$n" && unzip -qo "$a" -d "$TARGET/aar/$scope/$n"
  done
done
# aapt2-era value syntax that aapt v1 rejects:
#  <id name="x"/>                       -> <item type="id" name="x"/>
#  <attr format="..." name="android:y"/> -> <attr name="android:y"/>  (re-declaring a framework attr)
for f in "$TARGET"/aar/main/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done
#  layouts referring to an id declared further down ("@id/x" before "@+id/x"): aapt v1
#  resolves in file order, so make every such reference a declaration
for f in "$TARGET"/aar/main/*/res/layout*/*.xml; do
  [ -f "$f" ] && sed -i -e 's#"@id/#"@+id/#g' "$f"
done
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
extract_jars() { # $1 = unpacked-AARs dir, $2 = destination
  [ -d "$1" ] || return 0
  local d j
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  return 0
}
extract_jars "$TARGET/aar/main" "$TARGET/classes"
extract_jars "$TARGET/aar/test" "$TARGET/test-classes"

# --- 2. resources ------------------------------------------------------------
# package="..." of an AAR's manifest
aar_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }

res_args=(-S "$BASEDIR/src/main/res")
extra=()
declare -A rtxt=()   # package -> R.txt files of the AARs that declare it
for d in "$TARGET"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(aar_package "$d")
  # an R class is needed only where the library declares resources (non-empty R.txt)
  [ -s "$d/R.txt" ] || continue
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  # never generate a second R for a package that commits its own R.java
  [ -f "$SRC/${pkg//.//}/R.java" ] && continue
  [ -n "${rtxt[$pkg]:-}" ] || extra+=("$pkg")
  rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"
done

python3 "$BASEDIR/tools/gen_public.py" "$SRC" "$BASEDIR/src/main/res/values/public.xml" \
  $(for ((i=1;i<${#res_args[@]};i+=2)); do echo "${res_args[i]}"; done)

assets=$TARGET/merged-assets
rm -rf "$assets"; mkdir -p "$assets"
for d in "$TARGET"/aar/main/*/assets "$BASEDIR/src/main/assets"; do
  [ -d "$d" ] && cp -r "$d"/. "$assets"/
done

rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/r-txt"
extra_list=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" -A "$assets" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --output-text-symbols "$TARGET/r-txt" \
  -P "$TARGET/public-ids.xml" \
  -F "$TARGET/resources.ap_"

# R for library packages: only the library's own symbols (its R.txt), with the final ids
# (what --extra-packages would do, minus ~2 MB of unrelated fields per package)
for pkg in "${extra[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086  # several AARs may share one package
  sort -u ${rtxt[$pkg]} | awk -v pkg="$pkg" -f "$BASEDIR/tools/gen-r.awk" "$TARGET/r-txt/R.txt" - > "$GEN/${pkg//.//}/R.java"
done
# app packages without a committed R.java get the full R (same ids)
for p in ${EXTRA_APP_PACKAGES:-}; do
  [ -f "$SRC/${p//.//}/R.java" ] && continue
  mkdir -p "$GEN/${p//.//}"
  sed "s/^package [^;]*;/package $p;/" "$GEN/${APP_PACKAGE//.//}/R.java" > "$GEN/${p//.//}/R.java"
done
# the manifest package may itself commit an R.java: drop aapt's copy then
if [ -f "$SRC/${APP_PACKAGE//.//}/R.java" ]; then rm -f "$GEN/${APP_PACKAGE//.//}/R.java"; fi

# --- 3. Robolectric test config ------------------------------------------------
cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$assets
android_custom_package=$APP_PACKAGE
EOF
echo "build-res.sh: $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PACKAGE ${extra_list:+and ${#extra[@]} extra packages}"
