#!/bin/sh
# Makes the stub server's self-signed certificate, only if missing (run from the project root):
# target/stub-keystore.p12 for the server, target/stub-trust.p12 as the app JVM's trust store
# (-Djavax.net.ssl.trustStore) and target/stub-cert.pem for curl --cacert. Password: changeit.
set -e
KEYS=target/stub-keystore.p12
TRUST=target/stub-trust.p12
PEM=target/stub-cert.pem
if [ -f "$KEYS" ] && [ -f "$TRUST" ] && [ -f "$PEM" ]; then
    exit 0
fi
mkdir -p target
rm -f "$KEYS" "$TRUST" "$PEM"
SAN=""
for name in ads-check.example video-api.example downloads.example www.dailymotion.com player.vimeo.com media.example; do
    SAN="${SAN}dns:$name,"
done
keytool -genkeypair -keystore "$KEYS" -storetype PKCS12 -storepass changeit -alias stub \
    -keyalg RSA -keysize 2048 -dname CN=stub -ext "SAN=${SAN}ip:127.0.0.1" -validity 3650
keytool -exportcert -rfc -keystore "$KEYS" -storepass changeit -alias stub -file "$PEM"
keytool -importcert -noprompt -keystore "$TRUST" -storetype PKCS12 -storepass changeit -alias stub -file "$PEM"
