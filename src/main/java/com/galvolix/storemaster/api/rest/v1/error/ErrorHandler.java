/*
 * Turns exceptions raised while serving web requests into HTTP responses whose body is an ErrorDto
 * carrying a message, optional detail lines and sometimes a canOverride flag. Request errors that
 * Spring MVC detects itself reach the overridden ResponseEntityExceptionHandler hooks. Other
 * exceptions are matched by the @ExceptionHandler methods, and the handler for Exception catches
 * whatever no narrower method claims. Highest-precedence ordering puts this advice ahead of other
 * advice beans when several could handle the same exception. Validation failures are sorted by
 * marker text inside the exception message, which decides between 400 and 422 and whether the
 * error is marked overridable.
 */
package com.galvolix.storemaster.api.rest.v1.error;

import com.galvolix.storemaster.api.dto.ErrorDto;

import jakarta.validation.ValidationException;

import java.util.Arrays;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.oauth2.jwt.JwtValidationException;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@Order(Ordered.HIGHEST_PRECEDENCE)
@ControllerAdvice
public class ErrorHandler extends ResponseEntityExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(ErrorHandler.class);

    /**
     * Used only as the log message; clients never see it.
     */
    private static final String UNEXPECTED_ERROR = "Unexpected Error";

    /**
     * Generic text sent to clients in place of internal exception details for 501 and 500
     * responses.
     */
    private static final String UNEXPECTED_ERROR_DESCRIPTION = "There has been an unexpected error. Please contact an administrator";

    @Override
    protected ResponseEntity<Object> handleHttpMediaTypeNotSupported(HttpMediaTypeNotSupportedException ex, HttpHeaders headers, HttpStatusCode status, WebRequest request) {
        // Builds a comma-separated list of the supported types, then drops the trailing ", " with
        // length - 2. For example, text/plain against [application/json] gives "text/plain media
        // type is not supported. Supported media types are application/json".
        StringBuilder builder = new StringBuilder();
        builder.append(ex.getContentType());
        builder.append(" media type is not supported. Supported media types are ");
        ex.getSupportedMediaTypes().forEach(t -> builder.append(t).append(", "));
        // Always answers 400 and ignores the status the framework passes in.
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).
            body(ErrorDto.builder().message(builder.substring(0, builder.length() - 2)).build());
    }

    @Override
    protected ResponseEntity<Object> handleMissingServletRequestParameter(MissingServletRequestParameterException ex, HttpHeaders headers, HttpStatusCode status, WebRequest request) {
        // A missing "storeId" parameter gives "BAD_REQUEST:storeId parameter is missing". The
        // framework's full message goes into the details.
        String error = "BAD_REQUEST:" + ex.getParameterName() + " parameter is missing";
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).
            body(ErrorDto.builder().message(error).
                messageDetails(Arrays.asList("BAD_REQUEST: " + ex.getMessage())).
                canOverride(false).
                build());
    }

    /**
     * Raised when a path or query value cannot be converted. For example, "abc" for a Long
     * parameter "id" names "id" and "Long" in the message.
     */
    @ExceptionHandler(MethodArgumentTypeMismatchException.class)
    protected ResponseEntity<Object> handleMethodArgumentTypeMismatch(MethodArgumentTypeMismatchException ex) {
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).
            body(ErrorDto.builder().message(String.format("BAD_REQUEST: The parameter '%s' could not be converted to type '%s'", ex.getName(), ex.getRequiredType().getSimpleName())).
                messageDetails(Arrays.asList("BAD_REQUEST: " + ex.getMessage())).
                canOverride(false).
                build());

    }

    @Override
    protected ResponseEntity<Object> handleMethodArgumentNotValid(MethodArgumentNotValidException ex, HttpHeaders headers, HttpStatusCode status, WebRequest request) {
        // Keeps the status chosen by the framework and turns each binding error's toString into
        // one detail entry.
        return ResponseEntity.status(status).
            body(ErrorDto.builder().message("Invalid API Call - invalid data provided").
                messageDetails(
                    ex.getBindingResult().
                        getAllErrors().
                        stream().
                        map(objectError -> objectError.toString()).
                        toList()).
                build());
    }

    @ExceptionHandler(ValidationException.class)
    protected ResponseEntity<Object> handleNotValid(ValidationException ex) {

        String rawMessage = ex.getMessage();

        // Messages containing "BAD_REQUEST" or "must match" become a 400 response with the raw
        // message as the only detail, and the client cannot override them.
        if (rawMessage.contains("BAD_REQUEST") || rawMessage.contains("must match")) {
            return ResponseEntity.status(HttpStatus.BAD_REQUEST).
                body(ErrorDto.builder().
                    message("Invalid API Call - invalid data provided").
                    messageDetails(Arrays.asList(rawMessage)).
                    canOverride(false).
                    build());

        } else if (rawMessage.contains("WARNING") || rawMessage.contains("must match")) {
            // Keeps the text after the first "$", or the whole string when none is present,
            // because indexOf returns -1 and -1 + 1 = 0. It then skips past "WARNING:", which is 8
            // characters. "arg0$WARNING: Store closed" yields " Store closed", returned as a 422
            // marked overridable.
            String message = rawMessage.substring(rawMessage.indexOf("$") + 1);
            return ResponseEntity.status(HttpStatus.UNPROCESSABLE_ENTITY).
                body(ErrorDto.builder().message(message.substring(message.indexOf("WARNING:") + 8)).
                    messageDetails(Arrays.asList(ex.getMessage())).
                    canOverride(true).
                    build());
        } else {
            // Any other validation message becomes a 422 with the text after the first "$" and
            // cannot be overridden.
            String message = rawMessage.substring(rawMessage.indexOf("$") + 1);
            return ResponseEntity.status(HttpStatus.UNPROCESSABLE_ENTITY).
                body(ErrorDto.builder().message(message).
                    messageDetails(Arrays.asList(ex.getMessage())).
                    canOverride(false).
                    build());
        }
    }

    /**
     * A failed JWT check produces 401 and an access denial 403, both with the same fixed message
     * and no details.
     */
    @ExceptionHandler({JwtValidationException.class, AccessDeniedException.class})
    protected ResponseEntity<Object> handleUnauthorized(Exception ex) {
        return ResponseEntity.status(ex instanceof AccessDeniedException ? HttpStatus.FORBIDDEN : HttpStatus.UNAUTHORIZED).
            body(ErrorDto.builder().message("Invalid Authentication").build());
    }

    @ExceptionHandler(NoSuchElementException.class)
    protected ResponseEntity<Object> handleNotFound(NoSuchElementException ex) {
        return ResponseEntity.status(HttpStatus.NOT_FOUND).
            body(ErrorDto.builder().message("Cannot find resource").build());
    }

    /**
     * Logged with its stack trace like the catch-all, but answered with 501 instead of 500.
     */
    @ExceptionHandler(UnsupportedOperationException.class)
    protected ResponseEntity<Object> handleUnsupportedOperationException(UnsupportedOperationException ex) {
        log.error(UNEXPECTED_ERROR, ex);
        return ResponseEntity.status(HttpStatus.NOT_IMPLEMENTED).
            body(ErrorDto.builder().message(UNEXPECTED_ERROR_DESCRIPTION).build());
    }

    /**
     * Fallback for any exception not matched by a narrower handler: the stack trace is logged and
     * the client receives the generic description with 500.
     */
    @ExceptionHandler(Exception.class)
    protected ResponseEntity<Object> exception(Exception ex) {
        log.error(UNEXPECTED_ERROR, ex);
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).
            body(ErrorDto.builder().message(UNEXPECTED_ERROR_DESCRIPTION).build());
    }
}
