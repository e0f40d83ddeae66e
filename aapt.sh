# Unpacks the AARs; aapt makes the R classes and resources.ap_
set -e
cd target
mkdir -p aar r
res= pkgs=
for aar in $(tr : ' ' < aars.txt); do
  dir=aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --extra-packages $pkgs -J r -F resources.ap_ -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res -S ../stubs/res $res -I /usr/share/android-framework-res/framework-res.apk
