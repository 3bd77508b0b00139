#!/usr/bin/env bash
# Starts the replacement API server (stubs/twinuni/server) on the loopback address.
# Usage: bash scripts/server.sh [port]   (default 8321, the app's default base URL http://127.0.0.1:8321/)
# It compiles only the server's few classes (plain JDK, Gson, the app's CryptoUtils and MD5), so it needs
# no Android build; Gson comes from the local Maven repository (mvn dependency:get fetches it if absent).
set -euo pipefail
cd "$(dirname "$0")/.."
GSON_VERSION=2.10.1
GSON="${HOME}/.m2/repository/com/google/code/gson/gson/${GSON_VERSION}/gson-${GSON_VERSION}.jar"
if [ ! -f "$GSON" ]; then
    mvn -q dependency:get -Dartifact="com.google.code.gson:gson:${GSON_VERSION}"
fi
OUT="${TWINUNI_SERVER_BUILD:-target/server-classes}"
mkdir -p "$OUT"
javac -nowarn -d "$OUT" -cp "$GSON" \
    src/main/java/com/gartavik/twinuni/net/CryptoUtils.java \
    src/main/java/com/peldelor/blind/library/util/MD5.java \
    stubs/twinuni/server/*.java
exec java -cp "$OUT:$GSON" twinuni.server.ApiServer "$@"
