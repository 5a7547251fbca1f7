/*
 * Holds the pair of point indices parsed from one cubelines entry.
 */
package naveen.Tree3D;

final class LineIndices
{
    int i1;
    int i2;
}
