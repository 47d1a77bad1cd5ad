#!/bin/sh
# Starts the TG server from this folder with the build's class path:
#   tg.sh [-server_for_tgc] [-address A] [-port P]
cd "$(dirname "$0")" || exit 1
exec java -cp "target/classes:lib/*" TgControlServer "$@"
