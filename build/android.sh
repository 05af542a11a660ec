#!/usr/bin/env bash
# Android step of the build (called by Maven in generate-sources, or by hand):
# unpacks each AAR copied to target/aars (classes onto the class path in target/classes,
# res/ for aapt), runs Debian's aapt over the app's res and the AARs' res in one table,
# writing R for every package that the sources name, the resource apk, and the
# test_config.properties through which Robolectric finds them. build/typeswap.py puts anim
# and attr back at their first-commit type numbers (0x01, 0x04) after aapt.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
aars=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen"
framework=/usr/share/android-framework-res/framework-res.apk

resdirs=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # this aapt knows <item type="id">, not the later <id> tag
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' \
      -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.unpacked"
  fi
  if [ ! -f "$classes/.aar-$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null
    touch "$classes/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for jar in "$aars"/*.jar; do
  [ -e "$jar" ] || continue
  stamp=$classes/.jar-$(basename "$jar")
  [ -f "$stamp" ] || { unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null; touch "$stamp"; }
done

# AARs taken for their classes alone (their res clash with the AndroidX ones in aapt); classes that
# target/classes holds already (androidx core's copies) stay
for aar in "$target"/aar-classes/*.aar; do
  [ -e "$aar" ] || continue
  stamp=$classes/.aar-classes-$(basename "$aar" .aar)
  [ -f "$stamp" ] || { unzip -p "$aar" classes.jar > "$stamp.jar"; unzip -qn "$stamp.jar" -d "$classes" -x 'META-INF/*'; rm "$stamp.jar"; touch "$stamp"; }
done

# every package whose R the sources import
while read -r pkg; do packages+=("$pkg"); done < <(
  grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?\s*$' "$base/src/main/java" "$base/src/pending/java" "$base/stubs" 2>/dev/null \
    | sed -E 's/^import ([a-zA-Z0-9_.]+)\.R;?\s*$/\1/' | sort -u)
# and every package whose R the sources name in full (com.x.R.id.y)
while read -r pkg; do packages+=("$pkg"); done < <(
  grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-zA-Z0-9_]*)+\.R\.[a-z]+\.' "$base/src/main/java" "$base/src/pending/java" "$base/stubs" 2>/dev/null \
    | sed -E 's/\.R\.[a-z]+\.$//' | sort -u)
app=com.jalrelia.wellatro
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app" | sort -u | paste -sd: -)

# public.xml keeps anim at 0x7f01.... and attr at 0x7f04...., but this aapt always makes attr type 0x01:
# it runs on a copy of res whose public.xml has the two type numbers traded, and typeswap.py trades them
# back in the R classes and the resource apk that aapt writes
res=$target/aapt-res
rm -rf "$res"; cp -r "$base/src/main/res" "$res"
sed -E 's/id="0x7f01/id="0x7fXX/; s/id="0x7f04/id="0x7f01/; s/id="0x7fXX/id="0x7f04/' \
  "$base/src/main/res/values/public.xml" > "$res/values/public.xml"

rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
python3 "$base/build/typeswap.py" "$gen" "$target/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app
PROPS
