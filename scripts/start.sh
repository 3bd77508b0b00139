#!/usr/bin/env bash
# Starts the app: builds it, starts the replacement API server (in the test JVM, on a free loopback
# port, with the app's base URL pointed at it) and runs the app under Robolectric from its launcher,
# SplashActivity, until MainActivity shows the home content from the server. Then prints the activity
# and the texts on screen and writes a PNG of it (Robolectric's native graphics).
# This is the Google Play build's start test, StartJobTest#splashOpensHomeWithServerContent.
# Usage: bash scripts/start.sh [extra Maven options, e.g. -o]
# The PNG goes to target/home.png, or to the path in TWINUNI_SCREENSHOT.
set -euo pipefail
cd "$(dirname "$0")/.."
PNG="${TWINUNI_SCREENSHOT:-$PWD/target/home.png}"
mkdir -p target
LOG=target/start.log
if mvn -B test -Dtest='StartJobTest#splashOpensHomeWithServerContent' -Dsurefire.failIfNoSpecifiedTests=false \
        -Dtwinuni.screenshot="$PNG" "$@" > "$LOG" 2>&1; then
    grep -E '^(Activity:|  text:|Screen:)' "$LOG"
else
    tail -n 60 "$LOG"
    echo "The start failed; the whole log is in $LOG" >&2
    exit 1
fi
