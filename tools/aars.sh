#!/bin/bash
# Called by Maven (generate-sources) from the project's base directory, after
# dependency:copy-dependencies has put every AAR of the build into target/aar-files.
#  1. unpacks each AAR into target/aars/<name>/ and its classes.jar + libs/*.jar into target/classes
#     (target/classes is on every compile and test class path, so javac, kotlinc and surefire see them);
#  2. runs aapt (v1, Debian) over the app's res and every AAR's res: R.java for the app package and
#     for each library package (--extra-packages), and the binary resource table target/resources.ap_;
#  3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
APP_PACKAGE=$1
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # resources for API 31+ may name framework resources that aapt's API 29 framework lacks: drop them
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} +
    # aapt2-isms that aapt v1 rejects: <id name=".."/>, a format on a framework (android:) attr, <dimen>30%</dimen>,
    # and android:lStar (API 31) in core >= 1.7's ColorStateListItem
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    # aapt v1 wants an id to be declared (@+id) before a layout refers to it with @id
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# the app code reads its resources through these R classes too (one resource set)
pkgs+=(com.zalderix.safety torvonor.iosdialog com.lihang com.umeng com.chad.library)
extra=$(IFS=:; echo "${pkgs[*]}")
# assets go into the resource APK too (AssetManager.openFd reads them from there, stored uncompressed)
assets=src/main/assets; [ -d "$assets" ] || { assets="$T/empty-assets"; mkdir -p "$assets"; }
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$assets" \
  --extra-packages "$extra" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# androidx.core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar (an API 31 attr, dropped above):
# give it the index of core's own lStar attr, which core reads as the fallback anyway
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's#^(\s*public static (final )?int ColorStateListItem_)lStar(\s*=\s*[0-9]+;)#&\n\1android_lStar\3#' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
# copy-dependencies fills target/aar-files afresh on the next build: no AAR of an old version lingers
rm -rf "$T/aar-files"
