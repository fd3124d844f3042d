// Stand-in for Jetpack Compose: Applier (renamed).
package runtime

interface Applier
