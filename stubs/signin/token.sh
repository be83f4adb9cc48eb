#!/usr/bin/env bash
# Stand-in for the sign-in service that issues the service's tokens; it is not that service.
# Prints an RS256 JWT for the given upn, signed with private.pem beside this file, whose
# public.pem the service checks (spring.security.oauth2.resourceserver.jwt.public-key-location).
# Usage: stubs/signin/token.sh jdoe@example.com [seconds valid, default 3600]
set -euo pipefail
dir=$(dirname "$0")
upn=${1:?usage: token.sh upn [seconds]}
now=$(date +%s)
b64url() { openssl base64 -A | tr '+/' '-_' | tr -d '='; }
header=$(printf '{"alg":"RS256","typ":"JWT"}' | b64url)
claims=$(printf '{"upn":"%s","iat":%d,"exp":%d}' "$upn" "$now" "$((now + ${2:-3600}))" | b64url)
signature=$(printf '%s.%s' "$header" "$claims" | openssl dgst -sha256 -sign "$dir/private.pem" | b64url)
printf '%s.%s.%s\n' "$header" "$claims" "$signature"
