package com.galvolix.storemaster.config;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.jwt.Jwt;
import org.springframework.security.oauth2.server.resource.web.BearerTokenResolver;
import org.springframework.security.oauth2.server.resource.web.DefaultBearerTokenResolver;
import org.springframework.security.oauth2.server.resource.web.HeaderBearerTokenResolver;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.servlet.util.matcher.MvcRequestMatcher;
import org.springframework.web.servlet.handler.HandlerMappingIntrospector;

@EnableWebSecurity
@EnableMethodSecurity
@Configuration(proxyBeanMethods = true)
public class SecurityConfig {

    /**
     * The property text is converted to a Boolean, so only a case-insensitive "true" turns
     * security on and any other value turns it off.
     */
    @Value("#{new Boolean('${app.config.environment.security}')}")
    Boolean securityOn;

    @Bean
    public SecurityFilterChain apiFilterChain(HttpSecurity http, HandlerMappingIntrospector introspector) throws Exception {
        if (securityOn) {
            return http
                .cors(Customizer.withDefaults())
                .headers(
                    headers -> 
                        headers.frameOptions(
                            frameOptions ->
                                frameOptions.sameOrigin()
                        )
                ).securityMatcher("/api/**")
                .authorizeHttpRequests(
                    registry -> 
                    registry.requestMatchers(
                        new MvcRequestMatcher(introspector, "/api/**")
                    )
                    .authenticated()
                )
                .sessionManagement(smc -> smc.sessionCreationPolicy(SessionCreationPolicy.STATELESS))
                .oauth2ResourceServer(oauth2 -> {
                    // With proxyBeanMethods set to true, this direct call returns the
                    // Spring-managed resolver bean rather than a new instance; jwt() then treats
                    // the resolved token as a JWT.
                    oauth2.bearerTokenResolver(bearerTokenResolver());
                    oauth2.jwt();
                })
                .csrf(csrf -> csrf.disable())
                .build();
        }
        else {
            return http
                .cors(Customizer.withDefaults())
                .headers(
                    headers -> 
                        headers.frameOptions(
                            frameOptions ->
                                frameOptions.sameOrigin()
                        )
                )
                .csrf(csrf -> csrf.disable())
                .build();
        }
    }

    @Bean
    BearerTokenResolver bearerTokenResolver() {
        // Reads the token as the raw value of the x-access header, with no Bearer prefix expected.
        HeaderBearerTokenResolver headerBearerTokenResolver = new HeaderBearerTokenResolver("x-access");
        DefaultBearerTokenResolver defaultBearerTokenResolver = new DefaultBearerTokenResolver();

        return new BearerTokenResolver() {
            @Override
            public String resolve(HttpServletRequest request) {
                // Allows the default resolver to also accept the token from the access_token
                // request parameter.
                defaultBearerTokenResolver.setAllowUriQueryParameter(true);

                // The x-access header takes priority when present; otherwise the standard
                // Authorization Bearer header or the query parameter is used.
                if (request.getHeader("x-access") != null) {
                    return headerBearerTokenResolver.resolve(request);
                } else {
                    return defaultBearerTokenResolver.resolve(request);
                }
            }
        };
    }

    public class Security {
        /**
         * Returns "unknown" unless the principal is a Jwt with a upn claim; in that case it
         * returns the part before the first "@", so "user@domain" gives "user", and a value
         * without "@" is returned whole.
         */
        public static String getUsername() {
            String name = "unknown";
            SecurityContext context = SecurityContextHolder.getContext();
            Authentication auth = context.getAuthentication();
            if (auth != null && auth.getPrincipal() instanceof Jwt) {
                Jwt jwt = (Jwt) auth.getPrincipal();
                if (jwt.getClaimAsString("upn") != null) {
                    name = jwt.getClaimAsString("upn").split("@")[0];
                }
            }
            return name;
        }
    }
}
