/*
 * Starts the Spring Boot application, which sets up component scanning and auto-configuration from
 * this package downward.
 */
package com.galvolix.storemaster;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StoremasterApiApplication {

	public static void main(String[] args) {
		SpringApplication.run(StoremasterApiApplication.class, args);
	}

}
