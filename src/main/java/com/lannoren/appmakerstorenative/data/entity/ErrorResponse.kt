/*
 * Error code and message parsed from the body of a failed reply.
 */
package com.lannoren.appmakerstorenative.data.entity

data class ErrorResponse(val error: String?, val message: String?)
