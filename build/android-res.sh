#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
#  1. unpack each AAR copied by maven-dependency-plugin (AAR_FILES_DIR/*.aar) into its own
#     directory AAR_DIR/<file name>/  (classes.jar, libs/, res/, assets/, AndroidManifest.xml)
#     (maven-dependency-plugin's unpack goals have no unarchiver for the "aar" type)
#  2. run aapt v1 (Debian package "aapt") over the app resources plus, as overlays, the res/ of
#     every AAR that has resources; every such AAR's manifest package goes to --extra-packages so
#     that library R classes (androidx.appcompat.R, com.google.android.material.R, ...) exist.
#     Output: R.java sources (-J) and a binary resource apk (-F) that Robolectric loads through
#     com/android/tools/test_config.properties (android_resource_apk).
# Usage: android-res.sh MANIFEST APP_RES_DIR AAR_FILES_DIR AAR_DIR GEN_DIR OUT_APK FRAMEWORK_RES_APK \
#                       [TEST_AAR_FILES_DIR TEST_AAR_DIR [EXTRA_R_PACKAGES]]
#   EXTRA_R_PACKAGES: colon-separated extra packages that also get an R class (e.g. a second
#   R package used by the app's own sources); may be empty.
set -euo pipefail
manifest=$1 app_res=$2 aar_files=$3 aar_dir=$4 gen_dir=$5 out_apk=$6 framework=$7
test_aar_files=${8:-} test_aar_dir=${9:-} extra_r_packages=${10:-}

command -v aapt >/dev/null 2>&1 || {
  echo "aapt not found: install the Debian packages 'aapt' and 'android-framework-res'" \
       "(apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || {
  echo "$framework not found: install the Debian package 'android-framework-res'" >&2; exit 1; }

unpack_all() { # $1 = dir with *.aar, $2 = destination root
  local src=$1 dst=$2 f d
  [ -d "$src" ] || return 0
  mkdir -p "$dst"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    d="$dst/$(basename "$f" .aar)"
    # skip if already unpacked from the same file (incremental builds)
    [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    if command -v unzip >/dev/null 2>&1; then
      unzip -qq -o "$f" -d "$d"
    else # fall back to the JDK's jar tool (slower: one JVM per AAR)
      local abs jar
      abs=$(readlink -f "$f")
      jar="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/jar"
      (cd "$d" && "$jar" xf "$abs")
    fi
    touch "$d/.unpacked"
  done
}
unpack_all "$aar_files" "$aar_dir"
[ -n "$test_aar_files" ] && unpack_all "$test_aar_files" "$test_aar_dir"

res_args=(-S "$app_res")
asset_args=()
app_assets="$(dirname "$manifest")/assets"
[ -d "$app_assets" ] && asset_args+=(-A "$app_assets")
pkgs=()
while IFS= read -r lib; do   # sorted for a deterministic overlay order
  res="$lib/res"
  if [ -d "$res" ] && [ -n "$(find "$res" -mindepth 2 -type f -print -quit)" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] || { echo "no package attribute in $lib/AndroidManifest.xml" >&2; exit 1; }
    res_args+=(-S "$res")
    pkgs+=("$pkg")
  fi
done < <(find "$aar_dir" -mindepth 1 -maxdepth 1 -type d | LC_ALL=C sort)

IFS=: read -r -a app_extra <<< "$extra_r_packages"
extra=$(printf '%s\n' "${pkgs[@]}" "${app_extra[@]}" | grep -v '^$' | LC_ALL=C sort -u | paste -sd: -)
rm -rf "$gen_dir"; mkdir -p "$gen_dir" "$(dirname "$out_apk")"
rm -f "$out_apk"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen_dir" -F "$out_apk" \
  ${extra:+--extra-packages "$extra"}
