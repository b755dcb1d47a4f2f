#!/usr/bin/env bash
# Run by Maven in generate-sources: fetches the AARs of build/aars.txt into the local repository ($1),
# unpacks their classes into target/classes and runs aapt over src/main/res and each AAR's res, which
# gives the R classes and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target C=target/classes
mkdir -p $T/aar $T/r $T/nav $C/com/android/tools
# The nested Maven run is needed only while some AAR is not unpacked yet.
missing=$(while IFS=: read -r _ artifact _; do [ -d $T/aar/$artifact ] || echo "$artifact"; done <build/aars.txt)
if [ -n "$missing" ]; then
  deps=$(sed -E 's#(.*):(.*):(.*)#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>#' build/aars.txt)
  echo "<project><modelVersion>4.0.0</modelVersion><groupId>aars</groupId><artifactId>aars</artifactId><version>1</version><dependencies>$deps</dependencies></project>" >$T/aars-pom.xml
  mvn -q -B dependency:resolve -f $T/aars-pom.xml -Dmaven.repo.local="$1"
fi
res=() packages=()
while IFS=: read -r group artifact version; do
  d=$T/aar/$artifact
  if [ ! -d "$d" ]; then
    unzip -qo "$1/${group//.//}/$artifact/$version/$artifact-$version.aar" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $C
    # aapt v1 does not read the <id name=".."/> shorthand.
    sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml 2>/dev/null || true
  fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done <build/aars.txt
# aapt v1 has no navigation type: the graphs go in as xml, and R gets a navigation class with the same ids.
rm -rf $T/nav/xml && cp -r src/main/res/navigation $T/nav/xml
aapt package -f -m --auto-add-overlay --ignore-assets '!navigation:.*' -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S $T/nav "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/r -F $T/resources.apk
R=$T/r/com/weldaza/st/judemedicalcenter35641/R.java
navigation=$(sed -n '/class xml {/,/^    }/p' $R | sed 's/class xml/class navigation/')
sed -i '$d' $R && printf '%s\n}\n' "$navigation" >>$R
javac -nowarn -encoding UTF-8 -d $C $(find $T/r -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=src/main/AndroidManifest.xml\n' $T/resources.apk \
  >$C/com/android/tools/test_config.properties
