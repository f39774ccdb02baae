set -e
C=node_modules/@capacitor/android/capacitor/src/main
[ -d $C ] || npm i --no-save @capacitor/android@4.8.2
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target
S=; P=
for a in deps/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id /<item type="id" /' deps/*/res/values/values.xml
rm -rf gen; mkdir gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ../$C/res $S \
  -I deps/android-all-*.jar -A ../src/main/assets -A ../$C/assets -J gen --extra-packages com.getcapacitor.android$P -F app.apk
rm -r gen/com/lanrirex
javac -nowarn -d classes -cp 'classes:deps/*' $(find ../$C/java gen -name '*.java')
cd ..
mvn test
