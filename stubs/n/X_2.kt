// Stand-in for Compose foundation's Indication (obfuscated n.X_2): a marker the overlay nodes implement.
package n

interface X_2
