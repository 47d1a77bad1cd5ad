/*
 * Keeps a bounded, duplicate-free history of trimmed strings, newest last, with a cursor for
 * stepping backward or forward through it like a command history. push moves a repeated item to
 * the end, drops the oldest once the size exceeds queueDepth, and points the cursor at the newest
 * entry. initialize must run before any other call.
 */
import java.util.LinkedList;

class Queue {

    int queueDepth=64;
    int queuePointer;
    boolean flagPushed=false;

    LinkedList<String> linkedList;

    
    public void initialize(){
        linkedList = new LinkedList<String>();
        queuePointer=0;
    } // end of initialize method
    
    public void push(String item){
        String sItem = item.trim();
        if (linkedList.contains(sItem)) {
            int readPointer = linkedList.indexOf(sItem);
            linkedList.remove(readPointer);
        }
        linkedList.addLast(sItem);
        int centuryListSize=linkedList.size();
        // A push adds at most one entry, so removing the first restores size 64 with the pointer
        // at 63.
        if ( centuryListSize > queueDepth ) {
            linkedList.removeFirst();
            queuePointer=queueDepth-1;
        } else if ( centuryListSize <= queueDepth ) {
            queuePointer=centuryListSize-1;
        }
        flagPushed=true;
    } // end of push method
    
    public String popMinus(){
        String Century="";
        if ( linkedList.size() >= 1 ) {
            // Right after a push, the first pop returns the newest item without moving; later pops
            // step, wrapping from index 0 to the last entry or from the last back to 0.
            if ( ! flagPushed ) {
                queuePointer--;
                if ( queuePointer < 0 ) {
                    queuePointer=linkedList.size()-1;
                }
            }
            Century = linkedList.get(queuePointer);
            flagPushed=false;
        }
        return(Century);
    } // end of popMinus() method
    
    public String popPlus(){
        String Century="";
        if ( linkedList.size() >= 1 ) {
            if ( ! flagPushed ) {
                queuePointer++;
                if ( queuePointer >= linkedList.size() ) {
                    queuePointer=0;
                }
            }
            Century = linkedList.get(queuePointer);
            flagPushed=false;
        } 
        return(Century);
    } // end of popPlus() method

    public void reset(){
        if ( linkedList.size() > 0 )  {
            queuePointer=linkedList.size()-1;
        }
    } // end of reset method
    
    public LinkedList getList(){
        return(linkedList);
    } // end of getList method

} // end of Queue class
