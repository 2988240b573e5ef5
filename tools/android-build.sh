#!/usr/bin/env bash
# Maven runs this in generate-sources (see pom.xml). It does what the Android Gradle plugin would:
# unpacks the AAR dependencies (their classes go straight into target/classes), compiles the app's
# and the AARs' resources with Debian's aapt into target/resources.ap_, writes the R classes of the
# libraries' packages, points Robolectric at the compiled resources, and builds the native stand-in
# libraries libfmod.so and libexample.so from stubs/fmod.c.
# Usage: android-build.sh <project dir> <target dir> <java home>
set -euo pipefail
base=$1 target=$2 jdk=$3
aars=$target/aar-files unpacked=$target/aar classes=$target/classes gen=$target/generated-sources/r
rm -rf "$unpacked" "$gen" "$target/aapt-r"
mkdir -p "$unpacked" "$classes" "$gen" "$target/aapt-r" "$target/native"

resdirs=()
for aar in "$aars"/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ]; then
    # Three things that aapt 1 can't read in newer AARs.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    resdirs+=(-S "$dir/res")
  fi
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/aapt-r" -F "$target/resources.ap_" --output-text-symbols "$target"

# One R class for each library package, with the ids that the app's R.txt gives its symbols.
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
for dir in "$unpacked"/*/; do
  [ -s "$dir/R.txt" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && [ "$package" != "$app_package" ] || continue
  cat "$dir/R.txt" >> "$gen/$package.txt"
done
for list in "$gen"/*.txt; do
  package=$(basename "$list" .txt)
  out=$gen/${package//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v package="$package" '
    FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; value[key] = substr($0, 4); next }
    !seen[$2 " " $3]++ && ($2 " " $3) in value { type[$2] = type[$2] sprintf("    public static %s %s = %s;\n", $1, $3, value[$2 " " $3]) }
    END {
      printf "package %s;\n\npublic final class R {\n", package
      for (t in type) printf "  public static final class %s {\n%s  }\n", t, type[t]
      print "}"
    }' "$target/R.txt" "$list" > "$out"
  rm "$list"
done

# Robolectric reads the compiled resources and the manifest from here.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app_package
EOF

cflags=(-shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux")
gcc "${cflags[@]}" -o "$target/native/libfmod.so" "$base/stubs/fmod.c"
gcc "${cflags[@]}" -DFMOD_EXAMPLE -o "$target/native/libexample.so" "$base/stubs/fmod.c"
