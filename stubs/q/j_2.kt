// Stand-in for Compose foundation's InteractionSource (obfuscated q.j_2).
package q

interface j_2
