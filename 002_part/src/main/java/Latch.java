import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Bounded set of integer latches held in one static list shared by every instance; init must run
 * before any other method.
 */
class Latch {

    static List<Integer> latchList;
    static int maxDepth=5;

    public void init(){
        // Reassigning replaces the list for all instances, dropping any latches already taken.
        latchList = Collections.synchronizedList(new LinkedList<Integer>());
    } // end of init method

    public void clear(){
        latchList.clear();
    }  // end of clear method

    public void setMaxDepth(int depth){
        maxDepth=depth;
    } // end of setMaxDepth method

    public int getMaxDepth(){
        return(maxDepth);
    } // end of getMaxDepth method

    public int getCurrentDepth(){
        return(latchList.size());
    } // end of getCurrentDepth method

    /**
     * Takes a latch for value if fewer than maxDepth are held; maxDepth -1 means no limit.
     * Duplicates are allowed and each takes a slot.
     */
    public boolean get(int value){
        boolean status = false;
        // Size check and add must be atomic, or two threads could both pass the check and exceed
        // maxDepth.
        synchronized(latchList) {
            if ( latchList.size() < maxDepth || maxDepth == -1 ) {
                latchList.add(value);
                status=true;
            }
        }
        return(status);
    } // end of get method

    /**
     * Removes one occurrence only, so a value taken twice must be released twice. Returns false if
     * not held.
     */
    public boolean release(int value){
        boolean status=false;
        synchronized(latchList) {
            if (latchList.contains(value)) {
                // Removing by index, since remove(value) on an Integer list would pick the
                // remove(int index) overload.
                latchList.remove(latchList.indexOf(value));
                status=true;
            }
        }
        return(status);
    } // end of release method

    public boolean check(int value){
        boolean status=false;
        if ( latchList.contains(value) ) {
           status = true;
        }
        return(status);
    } // end of check method

    public String showLatch(){
        String LatchStr=null;
        // Iterating a synchronized list needs the list lock held for the whole loop.
        synchronized(latchList) {
            int i;
            int size = latchList.size();
            LatchStr="";
            for (i = 0; i < size; i++) {
                LatchStr = LatchStr + "[" + latchList.get(i) + "] ";
            }
        }
        return(LatchStr);
    } // end of showLatch method
} // end of Latch Class
