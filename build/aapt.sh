#!/usr/bin/env bash
# Makes R.java for the app and for every unpacked .aar that has resources (Debian's aapt, against
# the framework-res.apk it is given), the resource apk, and the test_config.properties through
# which Robolectric finds the manifest and that apk. The .aar resources are copied first and
# written in the older forms that this aapt reads.
set -euo pipefail
aars=$1 framework=$2 out=$3
res=(-S src/main/res) pkgs=()
rm -rf "$out/aar-res"
for d in "$aars"/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ]; then
    mkdir -p "$out/aar-res/$name" && cp -r "$d/res" "$out/aar-res/$name/"
    find "$out/aar-res/$name" -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e 's/app:layout_constraint[A-Za-z_]*="[^"]*"//g' \
      -e '/<attr name="android:lStar"\/>/d' -e 's/android:lStar="[^"]*"//g' \
      -e 's|parent="Theme.AppCompat.Light.NoActionBar"|parent="@android:style/Theme.Material.Light.NoActionBar"|' {} +
    res+=(-S "$out/aar-res/$name/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.norsatix.meifeng
PROPS
