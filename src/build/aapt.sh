#!/usr/bin/env bash
# Unpacks every AAR that Maven copied, puts its classes into the build and links the app's
# resources with every AAR's res/ through Debian's aapt, which writes R.java for all packages.
# Usage: aapt.sh <aar-dir> <classes-dir> <r-gen-dir> <resource-package>
set -euo pipefail
aars=$1 classes=$2 gen=$3 out=$4
root=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$classes" "$gen"
res_args=() pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"; }
  # -n: classes that an incremental compile removed come back; nothing present is overwritten
  if [ -f "$dir/classes.jar" ]; then unzip -q -n "$dir/classes.jar" -d "$classes" -x 'META-INF/*'; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$pkg" in androidx.transition|androidx.browser) ;; *) pkgs+=("$pkg");; esac
    res_args+=(-S "$dir/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_args[@]}" -A "$root/src/main/assets" --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out"
