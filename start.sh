#!/bin/sh
# Start command: starts what stubs/ provides, then the real app (BaseApplication and
# MainActivity) under Robolectric; writes target/screenshot.png and prints the nav destination.
set -e
cd "$(dirname "$0")"
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx2g}"

# Hook for the local stand-in servers: stubs/server/start.sh (the catalogue stand-in) is run in
# the background when present and stopped when the app has been started.
if [ -x stubs/server/start.sh ]; then
    stubs/server/start.sh &
    SERVER_PID=$!
    trap 'kill "$SERVER_PID" 2>/dev/null' EXIT INT TERM
fi

mvn -B -o -q test-compile
mvn -B -o -q exec:exec
