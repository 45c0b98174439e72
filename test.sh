#!/bin/sh
# Builds the app and runs every test; installs Debian's aapt, framework-res and unzip when missing.
# Extra arguments go to Maven, e.g. sh test.sh -Dtest=LaunchApp
set -e
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
        || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update
    apt-get install -y aapt android-framework-res unzip
fi
cd "$(dirname "$0")"
exec mvn -B test "$@"
