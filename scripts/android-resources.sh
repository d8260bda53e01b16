#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources (see pom.xml). Maven has already
# resolved the (transitive) AAR dependencies and written their paths, in Maven's
# resolution order, to target/android/aars-{compile,test}.txt (dependency:build-classpath).
#
#  1. unzips every AAR into target/android/aars/<groupId path>/<artifactId>/<version>/
#  2. copies each AAR's classes.jar (+ libs/*.jar) content into target/classes
#     (test-only AARs, e.g. androidx.test:monitor, into target/test-classes)
#     -> on kotlinc/javac/surefire classpaths without system-scope dependencies
#  3. runs Debian's aapt once: R.java for the app package and every AAR package
#     (--extra-packages) + the compiled resource apk for Robolectric
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
TARGET=$2           # ${project.build.directory}
APP_PACKAGE=$3      # ${android.package}
LOCAL_REPO=$4       # ${settings.localRepository}

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
OUT=$TARGET/android
AARS=$OUT/aars
GEN_R=$TARGET/generated-sources/r
TEST_CONFIG_DIR=$TARGET/generated-test-resources/robolectric/com/android/tools
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

log() { echo "[android-resources] $*"; }

# --- 0. tools (Debian packages) -------------------------------------------------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    log "installing aapt + android-framework-res with apt-get"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null \
      || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else
    echo "aapt or $FRAMEWORK_RES missing: run 'sudo apt-get install aapt android-framework-res'" >&2
    exit 1
  fi
fi

# --- 1. unpack AARs ---------------------------------------------------------------
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t COMPILE_AARS < <(read_list "$OUT/aars-compile.txt")
mapfile -t ALL_AARS < <(read_list "$OUT/aars-test.txt")

unpack_dir() {  # <path of .aar in local repo> -> unpack dir
  local rel=${1#"$LOCAL_REPO"/}
  echo "$AARS/$(dirname "$rel")"
}

is_compile_aar() {
  local a
  for a in "${COMPILE_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done
  return 1
}

RES_ARGS=()
EXTRA_PACKAGES=()
for aar in "${ALL_AARS[@]}"; do
  dir=$(unpack_dir "$aar")
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  if is_compile_aar "$aar"; then dest=$TARGET/classes; else dest=$TARGET/test-classes; fi
  mkdir -p "$dest"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # exit code 11 = "no MANIFEST.MF to exclude": fine
    unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
  done
  if is_compile_aar "$aar"; then
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
      case " ${EXTRA_PACKAGES[*]-} " in *" $pkg "*) ;; *) EXTRA_PACKAGES+=("$pkg") ;; esac
    fi
  fi
done
EXTRA_PACKAGES+=(com.baidu.ocr.ui)  # the OCR UI module's R, imported by ScanActivity and MapActivity
log "${#ALL_AARS[@]} AARs (${#COMPILE_AARS[@]} compile), ${#EXTRA_PACKAGES[@]} library R packages"

# --- 2. aapt: R.java + resource apk ----------------------------------------------------
rm -rf "$GEN_R" && mkdir -p "$GEN_R"
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=$(IFS=:; echo "${EXTRA_PACKAGES[*]-}")

aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN_R" \
  -F "$OUT/resources.ap_"
log "R.java for $APP_PACKAGE${EXTRA:+:$EXTRA} in $GEN_R; resource apk $OUT/resources.ap_"

# --- 3. Robolectric build-system config (read by RobolectricTestRunner / DefaultManifestFactory)
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
mkdir -p "$TEST_CONFIG_DIR"
cat > "$TEST_CONFIG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
log "wrote $TEST_CONFIG_DIR/test_config.properties"
