// Stand-in for Compose foundation's Interaction (obfuscated q.n_2).
package q

interface n_2
