/*
 * Declares one shared object implementing d.b over Any, adding no members.
 */
package app.holder

import k.j.d

/**
 * As a Kotlin object, every reference uses this one lazily created instance.
 */
object SharedCallback : d.b<Any>
