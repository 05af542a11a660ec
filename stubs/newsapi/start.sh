#!/bin/sh
# The start command: starts the news server's replacement (server.py here) and then the app in
# Robolectric (com.wellatro.news.testing.StartApp), and prints what the screen shows.
#   stubs/newsapi/start.sh                       the home screen after a first start
#   stubs/newsapi/start.sh SCREEN_CLASS [ARG..]  then SCREEN_CLASS opened from the home screen
# Builds the project first when target/ holds no test classes.
set -e
cd "$(dirname "$0")/../.."
if [ ! -f target/test-classes/com/wellatro/news/testing/StartApp.class ] || [ ! -f target/test-classpath.txt ]; then
  mvn -B -q -DskipTests test dependency:build-classpath \
    -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
fi
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:target/kotlin-classes:$(cat target/test-classpath.txt)" \
  com.wellatro.news.testing.StartApp "$@"
