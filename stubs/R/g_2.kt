// Stand-in for Jetpack Compose: SaveableStateHolder (obfuscated name).
package R

interface g_2
