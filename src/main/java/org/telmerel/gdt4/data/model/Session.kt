/*
 * Holds an access token and its type, with the username, role and optional first and last names.
 */
package org.telmerel.gdt4.data.model

data class Session(
    val access_token: String,
    val token_type: String,
    val username: String,
    val UserRole: String,
    val UserFirstName: String?,
    val UserLastName: String?,
)
