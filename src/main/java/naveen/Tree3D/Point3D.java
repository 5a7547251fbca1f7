package naveen.Tree3D;

//simple class that holds an x,y,z point value

final class Point3D
{
    float x;
    float y;
    /**
     * Always 0 in projected copies, which only use x and y.
     */
    float z;
}
