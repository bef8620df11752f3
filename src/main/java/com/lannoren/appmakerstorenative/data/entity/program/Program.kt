/*
 * Program with a title and a code, plus a list type for array replies.
 */
package com.lannoren.appmakerstorenative.data.entity.program

data class Program(val id: Long?, val title: String?, val code: String?) {
    class ProgramsList : ArrayList<Program>()
}
