// ry0 is the shrinker's name of ContentLambda (src/main), the merged content lambdas; 0 is material3's filled icon
// button content, centred in a Box.
package unnamed

class ry0(content: lx, variant: Byte) : ContentLambda(content, variant)
