#!/bin/sh
# Unpacks each AAR's classes into target/classes, with an R class from its R.txt.
set -e
out=$PWD/target
for aar; do
  dir=$out/aar/$(basename "$aar" .aar)
  mkdir -p "$dir" "$out/classes"
  cd "$dir"
  jar xf "$aar" classes.jar R.txt AndroidManifest.xml
  (cd "$out/classes" && jar xf "$dir/classes.jar")
  [ -s R.txt ] && awk -v pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' AndroidManifest.xml)" '
    { fields[$2] = fields[$2] "public static " $1 " " $3 ($1 == "int" ? "" : " = new int[" NF - 5 "]") ";\n" }
    END { print "package " pkg "; public final class R {"; for (t in fields) print "public static final class " t " {\n" fields[t] "}"; print "}" }' R.txt > R.java
done
javac -d "$out/classes" "$out"/aar/*/R.java
