/*
 * Id and status returned after a program step form is saved.
 */
package com.lannoren.appmakerstorenative.data.entity.program

data class FormResult(val id: Long?, val status: String?)
