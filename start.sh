#!/bin/sh
# Start command: starts what stubs/ provides (the catalogue stand-in server), then the real app
# (BaseApplication, then the manifest's launcher ConsentActivity, which goes on to MainActivity)
# under Robolectric; writes target/screenshot.png and prints the nav destination showing.
set -e
cd "$(dirname "$0")"
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx2g}"
PORT="${CATALOGUE_PORT:-8765}"

mvn -B -o -q test-compile
mvn -B -o -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath
CP="target/test-classes:target/classes:$(cat target/start.classpath)"

# Stand-in servers from stubs/: the catalogue server (stubs/server), stopped when the app is done.
SERVER_PID=
if [ -f target/test-classes/catalogueserver/CatalogueServer.class ]; then
    java -cp "$CP" catalogueserver.CatalogueServer "$PORT" &
    SERVER_PID=$!
    trap 'kill "$SERVER_PID" 2>/dev/null' EXIT INT TERM
    sleep 1
fi

java -Xmx2g -Drobolectric.usePreinstrumentedJars=false \
    -Dcatalogue.url="http://127.0.0.1:$PORT/library-structure.txt" \
    -cp "$CP" com.landetor.classes.LaunchApp target/screenshot.png
