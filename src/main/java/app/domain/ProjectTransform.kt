/*
 * Gives ImportOptions the name ProjectTransform, used for a project's plate transform.
 */
package app.domain

typealias ProjectTransform = app.domain.serial.ImportOptions
