#!/usr/bin/env bash
# Set-up for the stand-in backend (stubs/backend): writes target/hosts, mapping every host name
# the code names in an http(s):// URL to 127.0.0.1 (for -Djdk.net.hosts.file), and makes
# target/stub-backend.jks (self-signed RSA; SAN = those hosts, localhost and 127.0.0.1; password
# changeit) if it does not exist. The same keystore is the client's trust store.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+' src/main/java | sed -E 's#^https?://##' \
  | grep -vE '^[0-9.]+$' | tr 'A-Z' 'a-z' | sort -u)
{
  echo "127.0.0.1 localhost"
  for h in $hosts; do echo "127.0.0.1 $h"; done
} > target/hosts
if [ ! -f target/stub-backend.jks ]; then
  san="dns:localhost,ip:127.0.0.1"
  for h in $hosts; do san="$san,dns:$h"; done
  if ! out=$(keytool -genkeypair -noprompt -keystore target/stub-backend.jks -storetype JKS \
      -storepass changeit -keypass changeit -alias stub-backend -keyalg RSA -keysize 2048 \
      -validity 3650 -dname "CN=stub-backend" -ext "SAN=$san" 2>&1); then
    echo "$out" >&2
    exit 1
  fi
fi
