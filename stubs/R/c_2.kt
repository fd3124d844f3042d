// Stand-in for Jetpack Compose: SaveableStateHolderImpl (obfuscated name).
package R

class c_2 : g_2
