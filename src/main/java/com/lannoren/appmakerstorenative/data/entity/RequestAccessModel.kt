/*
 * Body with a single email field, sent as JSON to request access.
 */
package com.lannoren.appmakerstorenative.data.entity

data class RequestAccessModel(val email: String?)
