#!/usr/bin/env bash
# Emulates the parts of the Android Gradle plugin that a Maven build needs:
#  1. unpacks every AAR dependency (list written by dependency:build-classpath),
#  2. puts their classes.jar (+ libs/*.jar) into target/classes (runtime AARs)
#     or target/test-classes (test-only AARs such as androidx.test:monitor),
#  3. links app + library resources with aapt v1 into target/resources.ap_ and
#     generates R.java for the app package and for every library package,
#  4. writes com/android/tools/test_config.properties for Robolectric,
#  5. builds res/raw/cesdperi (the bundled SQLite database) from src/main/db/*.sql with sqlite3.
# usage: prepare-android.sh <basedir> <builddir> <framework-res.apk> <custom-package>
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3; CUSTOM_PKG=$4
AARDIR=$OUT/aar; GEN=$OUT/generated-sources/aapt
CLASSES=$OUT/classes; TCLASSES=$OUT/test-classes
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

mkdir -p "$AARDIR/exploded" "$CLASSES" "$TCLASSES" "$GEN"
split "$AARDIR/main.aars" > "$AARDIR/main.list"
split "$AARDIR/test.aars" | grep -vxF -f "$AARDIR/main.list" > "$AARDIR/testonly.list" || true

# aapt v1 rejects two constructs that aapt2 (AGP) accepts in library values files; rewrite them:
#  <id name="x"/>                              -> <item type="id" name="x"/>   (lifecycle >= 2.3, savedstate >= 1.1)
#  <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>      (constraintlayout 2.1.x)
# and forward references to ids declared later in the same file:  "@id/x" -> "@+id/x"  (material)
normalize_res() {
  [ -d "$1" ] || return 0
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
}
RES_ARGS=(); PKGS=()
explode() { # aar -> sets $D
  D=$AARDIR/exploded/$(basename "$1" .aar)
  if [ ! -f "$D/.done" ] || [ "$1" -nt "$D/.done" ]; then
    rm -rf "$D"; extract "$1" "$D"; normalize_res "$D/res"; touch "$D/.done"
  fi
}
put_classes() { # dir dest
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}
while read -r aar; do
  explode "$aar"; put_classes "$D" "$CLASSES"
  [ -d "$D/res" ] && RES_ARGS+=(-S "$D/res")
  if [ -s "$D/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$D/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$CUSTOM_PKG" ] && PKGS+=("$p")
  fi
done < "$AARDIR/main.list"
while read -r aar; do explode "$aar"; put_classes "$D" "$TCLASSES"; done < "$AARDIR/testonly.list"

# the bundled database: every src/main/db/*.sql in name order, into a generated res folder
command -v sqlite3 >/dev/null || { echo "sqlite3 not found: apt-get install -y sqlite3" >&2; exit 1; }
GENRES=$OUT/generated-res; rm -rf "$GENRES"; mkdir -p "$GENRES/raw"
cat "$BASE"/src/main/db/*.sql | sqlite3 -bail "$GENRES/raw/cesdperi"
RES_ARGS=(-S "$GENRES" "${RES_ARGS[@]}")

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
AAPT=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}"
  -I "$FRAMEWORK"
  -J "$GEN" --extra-packages "$EXTRA"
  -F "$OUT/resources.ap_")
printf '%q ' "${AAPT[@]}" > "$AARDIR/aapt-command.txt"
if ! "${AAPT[@]}" > "$AARDIR/aapt.log" 2>&1; then
  cat "$AARDIR/aapt-command.txt" "$AARDIR/aapt.log" >&2; echo; echo "aapt failed" >&2; exit 1
fi

mkdir -p "$TCLASSES/com/android/tools"
{
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$CUSTOM_PKG"
} > "$TCLASSES/com/android/tools/test_config.properties"
