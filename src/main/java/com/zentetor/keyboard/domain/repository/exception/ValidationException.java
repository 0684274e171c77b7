/*
 * A ServerException subtype with no members, caught separately by type.
 */
package com.zentetor.keyboard.domain.repository.exception;

public class ValidationException extends ServerException {
}
