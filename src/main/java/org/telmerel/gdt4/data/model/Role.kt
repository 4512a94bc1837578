package org.telmerel.gdt4.data.model

/**
 * Lists the roles Admit, Verify and Deliver; each constant's ordinal follows this order.
 */
enum class Role() {
    Admit,
    Verify,
    Deliver
}
