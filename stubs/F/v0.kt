// Stand-in for a Compose material3 ripple class (obfuscated F.v0): the ripple's ColorProducer.
package F

interface v0 : b0.v_2
