#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies
# put the AAR files in target/aar/{main,all} and Jetify.java wrote target/aar/jetified. It
#  1. unpacks every AAR into target/aar/x/<groupId.artifactId>/,
#  2. puts their classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), so javac, kotlinc and surefire see them,
#  3. merges src/main/res with each main AAR's res/ with Debian's aapt (API 29 framework),
#     writing R.java for the app package, the extra app packages and every AAR's package
#     into target/generated-sources/r, and the binary resources to target/res/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
APP_PACKAGES="com.bralatec.flo_app:com.bralatec.lib_base:com.bralatec.lib_common:com.bralatec.lib_lbs:com.bralatec.lib_gallery:com.bralatec.lib_player:com.bralatec.module_login:com.bralatec.module_main:com.bralatec.module_publish:com.bralatec.module_search:com.bralatec.lib_search_chatmate:com.bralatec.module_study:com.bralatec.module_video:com.bralatec.module_im:com.bralatec.module_my:com.bralatec.module_chatmate:com.bralatec.module_dynamic:com.bralatec.module_vlog:com.bralatec.im:com.hyphenate.easeim:com.hyphenate.easeui:com.tencent.qcloud.ugckit:com.jalvinor.map:com.jalvinor.gaodemap:com.ruffian.library.widget:com.kunminx.linkage"   # first one = manifest package
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target; X=$T/aar/x; GEN=$T/generated-sources/r; OUT=$T/res
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "aapt.sh: run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

rm -rf $GEN $OUT; mkdir -p $X $GEN $OUT $T/classes $T/test-classes
res_args=(-S src/main/res)
lib_packages=()
for aar in $T/aar/jetified/*.aar; do   # all AARs, after Jetify.java
  name=$(basename "$aar" .aar); d=$X/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -f $T/aar/main/$name.aar ]; then dest=$T/classes; else dest=$T/test-classes; fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $dest
    done
    # what aapt2 accepts and aapt 1 rejects: <id name=../>, an attr listed twice in a
    # styleable, a format on android: attrs, @id/x used before x is declared
    find "$d" -path '*/res/values*/*.xml' -exec perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;
      s{<attr (name="android:[^"]+") format="[^"]*"}{<attr $1}g;
      s{(<declare-styleable\b.*?</declare-styleable>)}{my $b=$1; my %s;
        $b =~ s{\s*<attr name="([^"]+)"\s*/>}{$s{$1}++ ? "" : $&}ge; $b}gse;' {} +
    find "$d" -path '*/res/*/*.xml' ! -path '*/res/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    touch "$d/.done"
  fi
  [ -f $T/aar/main/$name.aar ] || continue                    # test-only AAR: classes only
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && lib_packages+=("$pkg")
done

main=${APP_PACKAGES%%:*}
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $GEN -F $OUT/resources.ap_
cp src/main/AndroidManifest.xml $OUT/AndroidManifest.xml

# Every other package (extra app packages, each AAR's package) gets a thin R whose nested
# classes extend the app's: same ids, constants still inlined by javac/kotlinc, and a
# library's compiled getstatic androidx/appcompat/R$id.x resolves through the superclass.
R=$GEN/${main//.//}/R.java
sed -i 's/public static final class \([A-Za-z_]*\) {/public static class \1 {/' $R
types=$(grep -o 'public static class [A-Za-z_]* {' $R | cut -d' ' -f4)
others=$( (echo "${APP_PACKAGES#*:}" | tr ':' '\n'; printf '%s\n' "${lib_packages[@]}") | grep -v "^$main\$" | sort -u)
for pkg in $others; do
  f=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname $f)"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $main.R.$t {}"; done
    echo "}"; } > $f
done
echo "aapt.sh: $(( ${#res_args[@]} / 2 )) res dirs, R for $main and $(echo $others | wc -w) other packages"
