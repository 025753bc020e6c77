#!/bin/bash
# Builds the GetKey stand-in (getkey.c) for this machine with gcc.
# Usage: build.sh <project.basedir> <project.build.directory> <java.home>
# Output: <target>/native/libGetKey.so (System.loadLibrary, through surefire's java.library.path) and
# <target>/assets/libGetKey_armeabi-v7a.soo: BeeCrypto's LibraryLoader takes the asset named for an
# ABI that Build.SUPPORTED_ABIS lists, and under Robolectric that list is armeabi-v7a, whatever the host.
set -euo pipefail
B=$1; T=$2; J=$3
[ -d "$J/include" ] || J=$(dirname "$J")
mkdir -p "$T/native" "$T/assets"
gcc -shared -fPIC -O2 -I"$J/include" -I"$J/include/linux" "$B/stubs/native/getkey.c" -o "$T/native/libGetKey.so"
cp "$T/native/libGetKey.so" "$T/assets/libGetKey_armeabi-v7a.soo"
